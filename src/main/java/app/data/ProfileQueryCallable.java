/*
 * Reads one profile row for the LiveData built in ProfileDaoImpl.observeProfile, using the query
 * it is given, which there selects the row with the highest userId. Each call() runs the held
 * query and resolves twelve columns by name. It then maps the first row to a ProfileEntity, or
 * returns null when there are no rows, and closes the cursor. The query is not released by call(),
 * because Room may invoke the callable again on each invalidation of profiles; finalize() releases
 * it instead.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import profile.ProfileEntity;

/**
 * Both fields are final and fixed by the constructor, so every rerun uses the same DAO and query.
 */
public final class ProfileQueryCallable implements Callable {
    /**
     * Needed only for its database field.
     */
    public final ProfileDaoImpl dao;
    public final RoomSQLiteQuery query;
    @Override
    public final Object call() {
        // Opened before the try so the finally block only ever closes an existing cursor.
        Cursor cursor =
                this.dao.database.query(
                        this.query);
        try {
            // Column positions are looked up by name on each call. A result lacking any of the
            // twelve names throws, and the cursor is still closed.
            int certificateCountColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "certificateCount");
            int deviceColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "device");
            int emailColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "email");
            int lastLoginTimeColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "lastLoginTime");
            int nameColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "name");
            int pointsColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "points");
            int rankColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "rank");
            int rankImageUrlColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "rankImageUrl");
            int rankNameEnColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "rankNameEn");
            int rankNameMmColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "rankNameMm");
            int secretKeyColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "secretKey");
            int userIdColumn =
                    CursorUtil.getColumnIndexOrThrow(
                            cursor,
                            "userId");
            // moveToFirst() is false for an empty result, which leads to the null return;
            // otherwise only the first row is used.
            if (cursor.moveToFirst()) {
                Integer certificateCount;
                String device;
                String email;
                String lastLoginTime;
                String name;
                Integer points;
                String rank;
                String rankImageUrl;
                String rankNameEn;
                String rankNameMm;
                String secretKey;
                // Integer fields are boxed so SQL NULL maps to null, and a stored value such as 12
                // becomes Integer 12.
                if (cursor.isNull(
                        certificateCountColumn)) {
                    certificateCount = null;
                } else {
                    certificateCount =
                            Integer.valueOf(
                                    cursor.getInt(
                                            certificateCountColumn));
                }
                // Text fields use the same isNull test and read with getString.
                if (cursor.isNull(
                        deviceColumn)) {
                    device = null;
                } else {
                    device = cursor.getString(
                            deviceColumn);
                }
                if (cursor.isNull(
                        emailColumn)) {
                    email = null;
                } else {
                    email = cursor.getString(
                            emailColumn);
                }
                if (cursor.isNull(
                        lastLoginTimeColumn)) {
                    lastLoginTime = null;
                } else {
                    lastLoginTime = cursor.getString(
                            lastLoginTimeColumn);
                }
                if (cursor.isNull(
                        nameColumn)) {
                    name = null;
                } else {
                    name = cursor.getString(
                            nameColumn);
                }
                if (cursor.isNull(
                        pointsColumn)) {
                    points = null;
                } else {
                    points =
                            Integer.valueOf(
                                    cursor.getInt(
                                            pointsColumn));
                }
                if (cursor.isNull(
                        rankColumn)) {
                    rank = null;
                } else {
                    rank = cursor.getString(
                            rankColumn);
                }
                if (cursor.isNull(
                        rankImageUrlColumn)) {
                    rankImageUrl = null;
                } else {
                    rankImageUrl = cursor.getString(
                            rankImageUrlColumn);
                }
                if (cursor.isNull(
                        rankNameEnColumn)) {
                    rankNameEn = null;
                } else {
                    rankNameEn = cursor.getString(
                            rankNameEnColumn);
                }
                if (cursor.isNull(
                        rankNameMmColumn)) {
                    rankNameMm = null;
                } else {
                    rankNameMm = cursor.getString(
                            rankNameMmColumn);
                }
                if (cursor.isNull(
                        secretKeyColumn)) {
                    secretKey = null;
                } else {
                    secretKey = cursor.getString(
                            secretKeyColumn);
                }
                // Same null rule as above, expressed as a conditional.
                String userId = cursor.isNull(
                        userIdColumn)
                        ? null
                        : cursor.getString(
                        userIdColumn);
                // Must match the ProfileEntity constructor order; the same twelve fields are bound
                // in this order by ProfileInsertAdapter.
                return new ProfileEntity(certificateCount,
                        device,
                        email,
                        lastLoginTime,
                        name,
                        points,
                        rank,
                        rankImageUrl,
                        rankNameEn,
                        rankNameMm,
                        secretKey,
                        userId);
            }
            // No rows in the result.
            return null;
        } finally {
            // Only the cursor is closed; the query must survive for the next rerun.
            cursor.close();
        }
    }

    /**
     * Receives a query freshly acquired in observeProfile and takes over its release through
     * finalize().
     */
    public ProfileQueryCallable(ProfileDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
