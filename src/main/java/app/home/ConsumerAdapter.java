package app.home;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both accept and onChanged forward the value unchanged to the same function, so one lambda can be used as
 * either callback type.
 */
public final class ConsumerAdapter implements Observer, Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object value) {
        // A null function is detected on each call, not at construction.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    @Override
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    public ConsumerAdapter(Function1 function) {
        super();
        this.function = function;
    }
}
