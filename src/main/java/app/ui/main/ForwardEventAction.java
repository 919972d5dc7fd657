/*
 * Adapts a no-argument callback to a one-argument function: it rejects a null argument, otherwise
 * ignores the value, runs the wrapped ShowSuccessAction and returns Unit.
 */
package app.ui.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForwardEventAction extends Lambda implements Function1 {

    public final Function0<Unit> callback;

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter(value, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public ForwardEventAction(ShowSuccessAction action) {
        super(1);
        callback = action;
    }

}
