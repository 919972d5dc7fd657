package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import deferred.NoOpHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase components' deferred provider: providers that arrive while its handler is
 * the no-op one wait in pendingProviders.
 */
public final class DeferredProvider {
    public Deferred.DeferredHandler handler = new NoOpHandler();
    public final List<Provider> pendingProviders = new ArrayList<>();
}
