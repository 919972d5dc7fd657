package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import profile.ProfileEntity;

/**
 * Builds the profile read for observeProfile(), with the same column mapping as
 * ProfileDaoImpl.getProfile().
 */
public final class ProfileQueryCallable implements Callable {
    public final ProfileDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // Runs the held query each time it is called and closes the cursor in finally, but does
        // not release the query.
        Cursor columnIndex =
                this.dao.database.query(
                        this.query);
        try {
            // Lookups are by name; a missing column throws before any row is read.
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
            // Only the top row is used; an empty table gives null.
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
                // A NULL certificateCount or points stays a null Integer rather than becoming 0.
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
                String string11 = columnIndex.isNull(
                        columnIndex13)
                        ? null
                        : columnIndex.getString(
                        columnIndex13);
                // The argument order matches the ProfileEntity constructor and the getProfile()
                // mapping.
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
                        string11);
            }
            return null;
        } finally {
            columnIndex.close();
        }
    }

    /**
     * Takes ownership of the query; release is left to finalize().
     */
    public ProfileQueryCallable(ProfileDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // Returns the acquired query to its pool once this callable is no longer reachable.
        this.query.release();
    }
}
