package app.repository;

import app.response.ApiResponse;

import yd.l_2;

/**
 * Returns true only when the response data equals "success".
 */
public final class IsSuccessPredicate extends zd.g_2 implements l_2 {
    public static final IsSuccessPredicate INSTANCE = new IsSuccessPredicate();

    public IsSuccessPredicate() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        // This compares the data field, not status as the other handlers here do.
        return zd.f_2.a(((ApiResponse) o).data, "success");
    }
}
