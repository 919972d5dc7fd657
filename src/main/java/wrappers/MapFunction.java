package wrappers;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Hands a Kotlin function to RxJava's map as its mapper. */
public final class MapFunction implements Function {
    public final Function1 function;

    public MapFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        // Value and result pass through untyped; a null result makes RxJava's map fail.
        return function.invoke(value);
    }
}
