package remote;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/** The remote-config failure callback: hands the error's message to a Kotlin function. */
public final class FailureListener implements OnFailureListener {
    private final Function1 function;

    public FailureListener(Function1 function) {
        this.function = function;
    }

    @Override
    public void onFailure(Exception e) {
        // Some exceptions carry no message; their toString, which names the class, is handed over
        // instead.
        function.invoke(e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
