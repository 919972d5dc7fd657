package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Firebase SDKs' shared executor that task continuations run on. */
public final class SharedExecutors {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private SharedExecutors() {}
}
