package remote;

import app.config.ConfigFetcher;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The fetch-success step: activates the fetched values (they become the ones
 * read) and then runs the action that reads them; a failed activation reports its message.
 */
public final class FetchSuccessAction implements Function1<Object, Unit> {
    private final RemoteConfigHelper remoteConfig;
    private final Function0 onActivated;
    private final Function1 onFailed;

    public FetchSuccessAction(RemoteConfigHelper remoteConfig, Function0 onActivated, Function1 onFailed) {
        this.remoteConfig = remoteConfig;
        this.onActivated = onActivated;
        this.onFailed = onFailed;
    }

    @Override
    public Unit invoke(Object unused) {
        ConfigFetcher fetcher = remoteConfig.fetcher;
        // Reads the fetched cache's current result; when it holds no fetched values nothing is
        // activated or reported.
        ConfigContainer fetched = fetcher.fetchedCache.get().getResult();
        if (fetched != null) {
            // onActivated runs only once the values are stored in the activated cache; a failed
            // put passes its message, or "null" when it has none.
            fetcher.activatedCache.put(fetched).addOnSuccessListener(activated -> onActivated.invoke())
                    .addOnFailureListener(e -> onFailed.invoke(String.valueOf(e.getMessage())));
        }
        return Unit.INSTANCE;
    }
}
