/*
 * Function1 that stores a received post list through the shared post DAO only when it has entries.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SaveIfNotEmpty extends Lambda implements Function1 {
    public static final SaveIfNotEmpty INSTANCE = new SaveIfNotEmpty();

    public SaveIfNotEmpty() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List it = (List) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // An empty list returns before getDatabase is called, so it succeeds even with no database
        // set.
        if (!it.isEmpty()) {
            ServiceHub.Services.getDatabase().postDao().insertAll(it);
        }
        return Unit.INSTANCE;
    }
}
