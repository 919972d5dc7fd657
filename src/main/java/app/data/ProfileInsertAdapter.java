package app.data;

import f1.EntityInsertionAdapter;
import f1.RoomDatabase;

import j1.e_2;

import profile.ProfileEntity;

/**
 * Binds ProfileEntity fields to the INSERT OR REPLACE from createQuery(). A row that conflicts on
 * a key is replaced, not duplicated.
 */
public final class ProfileInsertAdapter extends EntityInsertionAdapter {
    // Binds the entity's fields in the column order of createQuery().
    @Override
    public final void bind(e_2 statement, Object obj) {
        // Placeholders are numbered from 1 and follow the column list in createQuery(); a null
        // field binds SQL NULL through i0.
        ProfileEntity entity = (ProfileEntity) obj;
        if (entity.certificateCount == null) {
            statement.i0(1);
        } else {
            // The two numeric fields bind as integers; every other field binds as text.
            statement.G(
                    1,
                    entity.certificateCount.intValue());
        }
        if (entity.device == null) {
            statement.i0(2);
        } else {
            // Text binds take the value first and the index second, the reverse of the integer
            // binds.
            statement.P(entity.device,
                    2);
        }
        if (entity.email == null) {
            statement.i0(3);
        } else {
            statement.P(entity.email,
                    3);
        }
        if (entity.lastLoginTime == null) {
            statement.i0(4);
        } else {
            statement.P(entity.lastLoginTime,
                    4);
        }
        if (entity.name == null) {
            statement.i0(5);
        } else {
            statement.P(entity.name,
                    5);
        }
        if (entity.points == null) {
            statement.i0(6);
        } else {
            statement.G(
                    6,
                    entity.points.intValue());
        }
        if (entity.rank == null) {
            statement.i0(7);
        } else {
            statement.P(entity.rank,
                    7);
        }
        if (entity.rankImageUrl == null) {
            statement.i0(8);
        } else {
            statement.P(entity.rankImageUrl,
                    8);
        }
        if (entity.rankNameEn == null) {
            statement.i0(9);
        } else {
            statement.P(entity.rankNameEn,
                    9);
        }
        if (entity.rankNameMm == null) {
            statement.i0(10);
        } else {
            statement.P(entity.rankNameMm,
                    10);
        }
        if (entity.secretKey == null) {
            statement.i0(11);
        } else {
            statement.P(entity.secretKey,
                    11);
        }
        if (entity.userId == null) {
            statement.i0(12);
        } else {
            statement.P(entity.userId,
                    12);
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
