/*
 * Function1 that unwraps an API response's data as a list, substituting an empty list when data is
 * null.
 */
package app.repository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import app.response.ApiResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListOrEmpty extends Lambda implements Function1 {
    public static final ListOrEmpty INSTANCE = new ListOrEmpty();

    public ListOrEmpty() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Data that is not a List throws ClassCastException here.
        List it = (List) ((ApiResponse) o).data;
        return it != null ? it : CollectionsKt.emptyList();
    }
}
