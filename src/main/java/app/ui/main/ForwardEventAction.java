package app.ui.main;

import ktcore.Unit;

import ktfunctions.Function0;
import ktfunctions.Function1;

import ktinternal.KotlinIntrinsics;
import ktinternal.LambdaBase;

public final class ForwardEventAction extends LambdaBase implements Function1 {

    public final Function0<Unit> callback;

    @Override
    public final Object invoke(Object obj) {
        // The string must be non-null but is otherwise ignored; only the wrapped callback runs.
        KotlinIntrinsics.checkNotNullParameter((String) obj, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public ForwardEventAction(ShowSuccessAction action) {
        super(1);
        callback = action;
    }

}
