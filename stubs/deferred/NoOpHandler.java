package deferred;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** Stand-in for Firebase components' empty deferred handler: the handler in place while none is set. */
public final class NoOpHandler implements Deferred.DeferredHandler {
    @Override
    public void handle(Provider provider) {}
}
