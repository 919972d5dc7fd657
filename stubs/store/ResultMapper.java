package store;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for remote config's continuation that ends a task chain with no result once it succeeds. */
@SuppressWarnings("rawtypes")
public final class ResultMapper implements SuccessContinuation {
    // kind is not used: ending the chain with no result is the only continuation this stand-in gives.
    public ResultMapper(int kind) {}

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
