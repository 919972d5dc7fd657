package app.data;

import androidx.lifecycle.LiveData;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import profile.ProfileEntity;

/**
 * Room-style DAO for profiles; the table is treated as holding one current row, the one with the
 * highest userId.
 */
public final class ProfileDaoImpl implements ProfileDao {
    public final RoomDatabase database;
    public final ProfileInsertAdapter insertAdapter;
    @Override
    public final ProfileEntity getProfile() {
        // ORDER BY userId DESC LIMIT 1 picks the row with the greatest userId. userId is read as
        // text, so the order follows SQLite's text comparison.
        RoomSQLiteQuery acquire =
                RoomSQLiteQuery.acquire(
                        "SELECT * FROM profiles ORDER BY userId DESC LIMIT 1",
                        0);
        // Checks the calling context before the query runs.
        this.database.assertNotSuspendingTransaction();
        Cursor columnIndex =
                this.database.query(
                        acquire);
        // The finally below both closes the cursor and releases the query, since this one-shot
        // query is not kept anywhere.
        try {
            int columnIndex2 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "certificateCount");
            int columnIndex3 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "device");
            int columnIndex4 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "email");
            int columnIndex5 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "lastLoginTime");
            int columnIndex6 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "name");
            int columnIndex7 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "points");
            int columnIndex8 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "rank");
            int columnIndex9 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "rankImageUrl");
            int columnIndex10 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "rankNameEn");
            int columnIndex11 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "rankNameMm");
            int columnIndex12 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "secretKey");
            int columnIndex13 =
                    CursorUtil.getColumnIndexOrThrow(
                            columnIndex,
                            "userId");
            // No profile row gives null.
            if (columnIndex.moveToFirst()) {
                Integer num;
                String string;
                String string2;
                String string3;
                String string4;
                Integer num2;
                String string5;
                String string6;
                String string7;
                String string8;
                String string9;
                String string10;
                // certificateCount and points are boxed Integers, so a NULL column stays null
                // instead of becoming 0.
                if (columnIndex.isNull(
                        columnIndex2)) {
                    num = null;
                } else {
                    num =
                            Integer.valueOf(
                                    columnIndex.getInt(
                                            columnIndex2));
                }
                if (columnIndex.isNull(
                        columnIndex3)) {
                    string = null;
                } else {
                    string = columnIndex.getString(
                            columnIndex3);
                }
                if (columnIndex.isNull(
                        columnIndex4)) {
                    string2 = null;
                } else {
                    string2 = columnIndex.getString(
                            columnIndex4);
                }
                if (columnIndex.isNull(
                        columnIndex5)) {
                    string3 = null;
                } else {
                    string3 = columnIndex.getString(
                            columnIndex5);
                }
                if (columnIndex.isNull(
                        columnIndex6)) {
                    string4 = null;
                } else {
                    string4 = columnIndex.getString(
                            columnIndex6);
                }
                if (columnIndex.isNull(
                        columnIndex7)) {
                    num2 = null;
                } else {
                    num2 =
                            Integer.valueOf(
                                    columnIndex.getInt(
                                            columnIndex7));
                }
                if (columnIndex.isNull(
                        columnIndex8)) {
                    string5 = null;
                } else {
                    string5 = columnIndex.getString(
                            columnIndex8);
                }
                if (columnIndex.isNull(
                        columnIndex9)) {
                    string6 = null;
                } else {
                    string6 = columnIndex.getString(
                            columnIndex9);
                }
                if (columnIndex.isNull(
                        columnIndex10)) {
                    string7 = null;
                } else {
                    string7 = columnIndex.getString(
                            columnIndex10);
                }
                if (columnIndex.isNull(
                        columnIndex11)) {
                    string8 = null;
                } else {
                    string8 = columnIndex.getString(
                            columnIndex11);
                }
                if (columnIndex.isNull(
                        columnIndex12)) {
                    string9 = null;
                } else {
                    string9 = columnIndex.getString(
                            columnIndex12);
                }
                if (columnIndex.isNull(
                        columnIndex13)) {
                    string10 = null;
                } else {
                    string10 = columnIndex.getString(
                            columnIndex13);
                }
                return new ProfileEntity(num,
                        string,
                        string2,
                        string3,
                        string4,
                        num2,
                        string5,
                        string6,
                        string7,
                        string8,
                        string9,
                        string10);
            }
            return null;
        } finally {
            columnIndex.close();
            // The release comes after close, and the query is not used again after this.
            acquire.release();
        }
    }
    /**
     * Returns a result tied to the "profiles" table and built by ProfileQueryCallable. That
     * callable owns the freshly acquired query and releases it only in its finalize().
     */
    @Override
    public final LiveData observeProfile() {
        return database.getInvalidationTracker().createLiveData(
                new String[]{"profiles"},
                new ProfileQueryCallable(this,
                        RoomSQLiteQuery.acquire("SELECT * FROM profiles ORDER BY userId DESC LIMIT 1",
                                0)));
    }
    /**
     * A single insert inside a transaction. If setTransactionSuccessful is skipped because insert
     * throws, endTransaction rolls the insert back.
     */
    @Override
    public final void saveProfile(ProfileEntity entity) {
        // Checks the calling context before the transaction begins.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProfileInsertAdapter(database);
    }
}
