/*
 * Stateless Function1 that writes a received category list into the shared database's category
 * DAO.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import app.data.CategoryDao;

import kotlin.jvm.functions.Function1;

public final class CacheInsertAction extends Lambda implements Function1 {
    public static final CacheInsertAction INSTANCE = new CacheInsertAction();

    public CacheInsertAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List it = (List) o;
        // The database is fetched first, so an unset database fails before a null list is checked.
        CategoryDao categoryDao = ServiceHub.Services.getDatabase().categoryDao();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        categoryDao.insertAll(it);
        return Unit.INSTANCE;
    }
}
