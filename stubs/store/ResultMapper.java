package store;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for remote config's continuation that ends a task chain with no result once it succeeds. */
@SuppressWarnings("rawtypes")
public final class ResultMapper implements SuccessContinuation {
    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
