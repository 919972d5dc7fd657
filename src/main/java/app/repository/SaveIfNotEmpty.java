package app.repository;

import java.util.List;

import xe.b0_2;

import yd.l_2;

/**
 * Stores posts only when the list has items, so an empty response makes no database call.
 */
public final class SaveIfNotEmpty extends zd.g_2 implements l_2 {
    public static final SaveIfNotEmpty INSTANCE = new SaveIfNotEmpty();

    public SaveIfNotEmpty() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        List it = (List) o;
        // A null list throws here instead of being treated as empty.
        zd.f_2.e(it, "it");
        if (!it.isEmpty()) {
            b0_2.b_2 retrofitBuilder = ServiceHub.retrofitBuilder;
            ServiceHub.Services.getDatabase().postDao().insertAll(it);
        }
        return qd.g_2.a;
    }
}
