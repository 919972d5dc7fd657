/*
 * Supplies Room's EntityInsertionAdapter with the SQL and the parameter binding for writing a
 * ProfileEntity into profiles. The base class compiles createQuery() into a statement and calls
 * bind() to fill its twelve placeholders before executing it. Because the SQL is INSERT OR
 * REPLACE, a row that clashes on a unique or primary key is replaced instead of rejected.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;


import profile.ProfileEntity;

public final class ProfileInsertAdapter extends EntityInsertionAdapter {
    // Binds the entity's fields in the column order of createQuery().
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholders are numbered from 1 and follow the column list in createQuery(); a null
        // field binds SQL NULL through bindNull.
        ProfileEntity profile = (ProfileEntity) entity;
        if (profile.certificateCount == null) {
            statement.bindNull(1);
        } else {
            // A non-null count is unboxed and widened to long for bindLong; null was already sent
            // to bindNull above.
            statement.bindLong(
                    1,
                    profile.certificateCount.intValue());
        }
        if (profile.device == null) {
            statement.bindNull(2);
        } else {
            bindText(statement, profile.device,
                    2);
        }
        if (profile.email == null) {
            statement.bindNull(3);
        } else {
            bindText(statement, profile.email,
                    3);
        }
        if (profile.lastLoginTime == null) {
            statement.bindNull(4);
        } else {
            bindText(statement, profile.lastLoginTime,
                    4);
        }
        if (profile.name == null) {
            statement.bindNull(5);
        } else {
            bindText(statement, profile.name,
                    5);
        }
        if (profile.points == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(
                    6,
                    profile.points.intValue());
        }
        if (profile.rank == null) {
            statement.bindNull(7);
        } else {
            bindText(statement, profile.rank,
                    7);
        }
        if (profile.rankImageUrl == null) {
            statement.bindNull(8);
        } else {
            bindText(statement, profile.rankImageUrl,
                    8);
        }
        if (profile.rankNameEn == null) {
            statement.bindNull(9);
        } else {
            bindText(statement, profile.rankNameEn,
                    9);
        }
        if (profile.rankNameMm == null) {
            statement.bindNull(10);
        } else {
            bindText(statement, profile.rankNameMm,
                    10);
        }
        if (profile.secretKey == null) {
            statement.bindNull(11);
        } else {
            bindText(statement, profile.secretKey,
                    11);
        }
        if (profile.userId == null) {
            statement.bindNull(12);
        } else {
            bindText(statement, profile.userId,
                    12);
        }
    }

    /**
     * Every text field goes through this wrapper, whose argument order is value before index, the
     * reverse of bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, String value, int index) {
        statement.bindString(index, value);
    }

    /**
     * The base class keeps the database to compile and run the insert statement.
     */
    public ProfileInsertAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // The twelve columns listed here fix the placeholder numbers used in bind(). Adding or
        // reordering a column means renumbering every bind call to match.
        return "INSERT OR REPLACE INTO `profiles` (`certificateCount`,`device`,`email`,`lastLoginTime`,`name`,`points`,`rank`,`rankImageUrl`,`rankNameEn`,`rankNameMm`,`secretKey`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
