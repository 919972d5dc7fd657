package app.repository;

import java.util.List;

import app.data.CategoryDao;

import xe.b0_2;

import yd.l_2;

/**
 * Writes a list of categories to the local category table.
 */
public final class CacheInsertAction extends zd.g_2 implements l_2 {
    public static final CacheInsertAction INSTANCE = new CacheInsertAction();

    public CacheInsertAction() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        List it = (List) o;
        b0_2.b_2 retrofitBuilder = ServiceHub.retrofitBuilder;
        CategoryDao categoryDao = ServiceHub.Services.getDatabase().categoryDao();
        // Throws on a null list before anything is written, so no partial insert happens.
        zd.f_2.e(it, "it");
        categoryDao.insertAll(it);
        return qd.g_2.a;
    }
}
