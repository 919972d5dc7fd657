/*
 * Implements profile storage on a Room database through one table, profiles. getProfile() runs a
 * fixed query for the row with the highest userId and maps it on the calling thread.
 * observeProfile() wraps the same SQL in a ProfileQueryCallable that Room's invalidation tracker
 * reruns when the table changes. saveProfile() writes through ProfileInsertAdapter inside a
 * transaction. All three use the single database instance passed to the constructor.
 */
package app.data;

import androidx.lifecycle.LiveData;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import profile.ProfileEntity;

public final class ProfileDaoImpl implements ProfileDao {
    /**
     * Shared by every method here and by ProfileQueryCallable, which reaches it through its dao
     * field.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO and reused by each saveProfile call.
     */
    public final ProfileInsertAdapter insertAdapter;
    @Override
    public final ProfileEntity getProfile() {
        // ORDER BY userId DESC LIMIT 1 returns at most one row, the one whose userId sorts
        // highest. The 0 is the number of bind arguments, since the SQL has no placeholders.
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT * FROM profiles ORDER BY userId DESC LIMIT 1",
                        0);
        // Room's guard that throws if this blocking read is made while a suspending transaction is
        // active. It runs before the cursor is opened.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor =
                this.database.query(
                        query);
        try {
            // Names are matched against the result, so SELECT * may return the columns in any
            // order. A missing name throws, and the finally block still runs.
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
            // With LIMIT 1 the cursor holds zero or one row. Zero makes moveToFirst() false, and
            // the method returns null.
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
                String userId;
                // Integer columns are boxed so that SQL NULL can stay null. Only a non-NULL value
                // is read with getInt and wrapped; for example, a stored 5 becomes Integer 5.
                if (cursor.isNull(
                        certificateCountColumn)) {
                    certificateCount = null;
                } else {
                    certificateCount =
                            Integer.valueOf(
                                    cursor.getInt(
                                            certificateCountColumn));
                }
                // Text columns follow the same null rule, using getString.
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
                if (cursor.isNull(
                        userIdColumn)) {
                    userId = null;
                } else {
                    userId = cursor.getString(
                            userIdColumn);
                }
                // Arguments must follow the ProfileEntity constructor order. The insert adapter
                // binds the same twelve fields, in the same order, to placeholders 1 to 12.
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
            // Reached when the profiles table is empty.
            return null;
        } finally {
            // This one-shot read owns its query outright, unlike the callables. It closes the
            // cursor and then returns the query to Room's pool here, rather than in a finalizer.
            cursor.close();
            query.release();
        }
    }
    @Override
    public final LiveData observeProfile() {
        // Room's invalidation tracker builds a LiveData that runs the callable off the main thread
        // and runs it again whenever the profiles table is invalidated. The query is acquired once
        // here and reused by every rerun, and the callable's finalize() releases it.
        return database.getInvalidationTracker().createLiveData(
                new String[]{"profiles"},
                new ProfileQueryCallable(this,
                        RoomSQLiteQuery.acquire("SELECT * FROM profiles ORDER BY userId DESC LIMIT 1",
                                0)));
    }
    @Override
    public final void saveProfile(ProfileEntity entity) {
        // Same guard as in getProfile, checked before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        // These three calls must run in this order. endTransaction commits only if
        // setTransactionSuccessful was reached, so an exception from insert rolls the write back
        // and then propagates.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The adapter gets the same database, so its insert runs inside the transaction that
     * saveProfile opens.
     */
    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProfileInsertAdapter(database);
    }
}
