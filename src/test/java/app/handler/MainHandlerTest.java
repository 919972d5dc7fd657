/*
 * Checks that MainHandler.createHandler returns a Handler bound to the looper it is given, here a
 * background HandlerThread's, and that messages sent through it come out asynchronous.
 */
package app.handler;

import static org.junit.Assert.*;

import android.os.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainHandlerTest {

    @Test
    public void createHandlerGivesAsyncHandlerOnTheGivenLooper() {
        HandlerThread thread = new HandlerThread("handler-test");
        thread.start();
        Handler handler = MainHandler.createHandler(thread.getLooper());
        assertSame(thread.getLooper(), handler.getLooper());
        Message message = Message.obtain(handler, () -> { });
        // The one-minute delay keeps the message queued while its flag is read, and quitting the
        // thread afterwards drops it without running it.
        handler.sendMessageDelayed(message, 60_000);
        assertTrue(message.isAsynchronous());
        thread.quit();
    }
}
