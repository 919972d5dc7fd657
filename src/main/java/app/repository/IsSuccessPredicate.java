/*
 * Function1 returning a boxed Boolean that is true only when the response's data field equals the
 * string "success".
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.response.ApiResponse;

import kotlin.jvm.functions.Function1;

public final class IsSuccessPredicate extends Lambda implements Function1 {
    public static final IsSuccessPredicate INSTANCE = new IsSuccessPredicate();

    public IsSuccessPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The status field is not read here, and null data gives false.
        return Intrinsics.areEqual(((ApiResponse) o).data, "success");
    }
}
