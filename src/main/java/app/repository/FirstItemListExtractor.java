/*
 * Function1 that pulls the category list out of the first element of an API response's data.
 */
package app.repository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import app.category.CategoryResponse;
import app.response.ApiResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FirstItemListExtractor extends Lambda implements Function1 {
    public static final FirstItemListExtractor INSTANCE = new FirstItemListExtractor();

    public FirstItemListExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List categories;
        List list = (List) ((ApiResponse) o).data;
        // Null or empty data, a null first entry or null categories all give an empty list; only
        // index 0 is read, so data [A with categories [x, y], B] yields [x, y].
        if (list != null && !list.isEmpty()) {
            CategoryResponse first = (CategoryResponse) list.get(0);

            if (first != null) {
                categories = first.categories;
                if (categories != null) {
                    return categories;
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
