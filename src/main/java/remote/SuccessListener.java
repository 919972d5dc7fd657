package remote;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** The remote-config success callback: hands the task's result to a Kotlin function. */
public final class SuccessListener implements OnSuccessListener<Object> {
    private final Function1 function;

    public SuccessListener(Function1 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        // The task's result reaches the function unchanged and untyped; a null result is passed as
        // is.
        function.invoke(result);
    }
}
