package app.repository;

import java.util.List;

import app.data.PostDao;

import xe.b0_2;

import yd.l_2;

/**
 * Writes a list of posts to the local post table.
 */
public final class SaveCacheListAction extends zd.g_2 implements l_2 {
    public static final SaveCacheListAction INSTANCE = new SaveCacheListAction();

    public SaveCacheListAction() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        List it = (List) o;
        b0_2.b_2 retrofitBuilder = ServiceHub.retrofitBuilder;
        PostDao postDao = ServiceHub.Services.getDatabase().postDao();
        // Throws on a null list before anything is written, so no partial insert happens.
        zd.f_2.e(it, "it");
        postDao.insertAll(it);
        return qd.g_2.a;
    }
}
