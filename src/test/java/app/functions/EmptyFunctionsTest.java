/*
 * Checks that EmptyFunctions.errorConsumer does not drop an error: RxJavaPlugins receives an
 * OnErrorNotImplementedException whose cause is the exact exception passed in.
 */
package app.functions;

import static org.junit.Assert.*;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.*;

import org.junit.Test;

public class EmptyFunctionsTest {

    @Test
    public void errorConsumerReportsTheErrorAsUnhandled() {
        List<Throwable> reported = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(reported::add);
        Exception error = new Exception("fetch failed");
        EmptyFunctions.errorConsumer.accept(error);
        // The handler is reset before the assertions, so a failing assertion cannot leave this
        // list installed for later tests.
        RxJavaPlugins.reset();
        assertTrue(reported.get(0) instanceof OnErrorNotImplementedException);
        assertSame(error, reported.get(0).getCause());
    }
}
