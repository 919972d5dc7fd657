package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;


import profile.ProfileEntity;

/**
 * Binds ProfileEntity fields to the INSERT OR REPLACE from createQuery(). A row that conflicts on
 * a key is replaced, not duplicated.
 */
public final class ProfileInsertAdapter extends EntityInsertionAdapter {
    // Binds the entity's fields in the column order of createQuery().
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholders are numbered from 1 and follow the column list in createQuery(); a null
        // field binds SQL NULL through bindNull.
        ProfileEntity entity = (ProfileEntity) obj;
        if (entity.certificateCount == null) {
            statement.bindNull(1);
        } else {
            // The two numeric fields bind as integers; every other field binds as text.
            statement.bindLong(
                    1,
                    entity.certificateCount.intValue());
        }
        if (entity.device == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2,
                    entity.device);
        }
        if (entity.email == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3,
                    entity.email);
        }
        if (entity.lastLoginTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4,
                    entity.lastLoginTime);
        }
        if (entity.name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5,
                    entity.name);
        }
        if (entity.points == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(
                    6,
                    entity.points.intValue());
        }
        if (entity.rank == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7,
                    entity.rank);
        }
        if (entity.rankImageUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8,
                    entity.rankImageUrl);
        }
        if (entity.rankNameEn == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9,
                    entity.rankNameEn);
        }
        if (entity.rankNameMm == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10,
                    entity.rankNameMm);
        }
        if (entity.secretKey == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11,
                    entity.secretKey);
        }
        if (entity.userId == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12,
                    entity.userId);
        }
    }

    public ProfileInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // There are 12 columns and 12 placeholders; adding a column means adding a placeholder and
        // a bind at the matching index.
        return "INSERT OR REPLACE INTO `profiles` (`certificateCount`,`device`,`email`,`lastLoginTime`,`name`,`points`,`rank`,`rankImageUrl`,`rankNameEn`,`rankNameMm`,`secretKey`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
