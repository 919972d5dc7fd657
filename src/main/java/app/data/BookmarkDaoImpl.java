package app.data;

import android.database.Cursor;

import f1.x_2;
import f1.z_2;

import java.util.ArrayList;

import bookmark.Bookmark;

/**
 * Every write runs between database.c() and database.i(). database.l() is reached only when the
 * write did not throw.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
    public final x_2 database;
    public final BookmarkInsertAdapter insertAdapter;
    public final BookmarkDeleteStatement deleteAdapter;

    public BookmarkDaoImpl(x_2 database) {
        this.database = database;
        this.insertAdapter = new BookmarkInsertAdapter(database);
        this.deleteAdapter = new BookmarkDeleteStatement(database);
    }

    @Override
    public void insert(Bookmark bookmark) {
        database.b();
        database.c();
        try {
            insertAdapter.f(bookmark);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public ArrayList<Bookmark> getAll() {
        z_2 query = z_2.e("SELECT * FROM bookmarks", 0);
        database.b();
        Cursor cursor = database.k(query);
        try {
            int idColumn = h1.b_2.a(cursor, "id");
            int postIdColumn = h1.b_2.a(cursor, "post_id");
            // Sized from the row count up front. An empty table gives an empty list.
            ArrayList<Bookmark> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                // A NULL post_id stays null instead of being read as a string.
                String postId = cursor.isNull(postIdColumn) ? null : cursor.getString(postIdColumn);
                list.add(new Bookmark(postId, id));
            }
            return list;
        } finally {
            // The cursor and the query are both released even if reading a row throws.
            cursor.close();
            query.i();
        }
    }

    @Override
    public void deleteByPostId(String postId) {
        database.b();
        // The statement is borrowed from deleteAdapter and handed back in the finally block, after
        // database.i().
        j1.e_2 statement = deleteAdapter.a();
        // A null postId takes a separate binding call instead of P.
        if (postId == null) {
            statement.i0(1);
        } else {
            statement.P(postId, 1);
        }
        database.c();
        try {
            statement.r();
            database.l();
        } finally {
            database.i();
            deleteAdapter.c(statement);
        }
    }

    @Override
    public Bookmark getByPostId(String postId) {
        // Under SQL '=', a null postId matches no row, so a null id always yields null.
        z_2 query = z_2.e("SELECT * FROM bookmarks WHERE post_id=?", 1);
        if (postId == null) {
            query.i0(1);
        } else {
            query.P(postId, 1);
        }
        database.b();
        Cursor cursor = database.k(query);
        try {
            Bookmark bookmark = null;
            int idColumn = h1.b_2.a(cursor, "id");
            int postIdColumn = h1.b_2.a(cursor, "post_id");
            // Only the first matching row is read. With no match the result is null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String storedPostId = cursor.isNull(postIdColumn) ? null : cursor.getString(postIdColumn);
                bookmark = new Bookmark(storedPostId, id);
            }
            return bookmark;
        } finally {
            cursor.close();
            query.i();
        }
    }
}
