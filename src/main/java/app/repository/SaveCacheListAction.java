/*
 * Stateless Function1 that writes a received post list into the shared database's post DAO,
 * including empty lists.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import app.data.PostDao;

import kotlin.jvm.functions.Function1;

public final class SaveCacheListAction extends Lambda implements Function1 {
    public static final SaveCacheListAction INSTANCE = new SaveCacheListAction();

    public SaveCacheListAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List it = (List) o;
        // The database is fetched before the list is null-checked, so an unset database fails
        // first.
        PostDao postDao = ServiceHub.Services.getDatabase().postDao();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        postDao.insertAll(it);
        return Unit.INSTANCE;
    }
}
