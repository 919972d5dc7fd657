/*
 * Room-backed BookmarkDao over the bookmarks table, which has the columns id and post_id. The
 * constructor builds two write helpers against the same database: an insert adapter and a shared
 * delete statement. Reads acquire a RoomSQLiteQuery, run it, map each row to Bookmark(postId, id),
 * and close the cursor and release the query in a finally block. Every method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import android.database.Cursor;


import java.util.ArrayList;

import bookmark.Bookmark;

/**
 * Every write runs between database.beginTransaction() and database.endTransaction(). database.setTransactionSuccessful() is reached only when the
 * write did not throw.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
    public final RoomDatabase database;
    public final BookmarkInsertAdapter insertAdapter;
    public final BookmarkDeleteStatement deleteAdapter;

    public BookmarkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BookmarkInsertAdapter(database);
        this.deleteAdapter = new BookmarkDeleteStatement(database);
    }

    @Override
    public void insert(Bookmark bookmark) {
        // The adapter's INSERT OR REPLACE means a bookmark that conflicts with a stored row
        // replaces it rather than failing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(bookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList<Bookmark> getAll() {
        // No bind arguments, so the query is acquired with a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // getColumnIndexOrThrow throws if the column is absent, so a schema mismatch shows up
            // here and not as a wrong index later.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int postIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "post_id");
            // The capacity comes from the row count. An empty table yields an empty list, never
            // null.
            ArrayList<Bookmark> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                // A NULL post_id maps to a null postId.
                String postId = cursor.isNull(postIdColumn) ? null : cursor.getString(postIdColumn);
                // Bookmark's constructor takes postId first and id second.
                list.add(new Bookmark(postId, id));
            }
            return list;
        } finally {
            // The cursor is closed before the query goes back to the pool. Both happen even if
            // mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteByPostId(String postId) {
        database.assertNotSuspendingTransaction();
        // The statement is borrowed from deleteAdapter and handed back in the finally block, after
        // database.endTransaction().
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        // A null postId takes a separate binding call instead of bindString.
        if (postId == null) {
            // Under SQL's = comparison a NULL never matches, so a null postId deletes no rows.
            statement.bindNull(1);
        } else {
            statement.bindString(1, postId);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released only after the transaction has ended, so it is not handed
            // out again while the delete is still open.
            deleteAdapter.release(statement);
        }
    }

    @Override
    public Bookmark getByPostId(String postId) {
        // Acquired with one slot for the single post_id parameter.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE post_id=?", 1);
        if (postId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, postId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Stays null when no row matches, and null is then what the method returns.
            Bookmark bookmark = null;
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int postIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "post_id");
            // Only the first row is read. Other rows with the same post_id are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String storedPostId = cursor.isNull(postIdColumn) ? null : cursor.getString(postIdColumn);
                bookmark = new Bookmark(storedPostId, id);
            }
            return bookmark;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
