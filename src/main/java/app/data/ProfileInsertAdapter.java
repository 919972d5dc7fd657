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
            // Text binds take the value first and the index second, the reverse of the integer
            // binds.
            bindText(statement, entity.device,
                    2);
        }
        if (entity.email == null) {
            statement.bindNull(3);
        } else {
            bindText(statement, entity.email,
                    3);
        }
        if (entity.lastLoginTime == null) {
            statement.bindNull(4);
        } else {
            bindText(statement, entity.lastLoginTime,
                    4);
        }
        if (entity.name == null) {
            statement.bindNull(5);
        } else {
            bindText(statement, entity.name,
                    5);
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
            bindText(statement, entity.rank,
                    7);
        }
        if (entity.rankImageUrl == null) {
            statement.bindNull(8);
        } else {
            bindText(statement, entity.rankImageUrl,
                    8);
        }
        if (entity.rankNameEn == null) {
            statement.bindNull(9);
        } else {
            bindText(statement, entity.rankNameEn,
                    9);
        }
        if (entity.rankNameMm == null) {
            statement.bindNull(10);
        } else {
            bindText(statement, entity.rankNameMm,
                    10);
        }
        if (entity.secretKey == null) {
            statement.bindNull(11);
        } else {
            bindText(statement, entity.secretKey,
                    11);
        }
        if (entity.userId == null) {
            statement.bindNull(12);
        } else {
            bindText(statement, entity.userId,
                    12);
        }
    }

    private static void bindText(SupportSQLiteStatement statement, String value, int index) {
        statement.bindString(index, value);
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
