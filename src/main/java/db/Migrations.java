package db;

import androidx.room.migration.Migration;

/**
 * Migrations of LattSaungDb to its schema version 2. No path from an older schema is known, so
 * there is none, and the builder's destructive fallback recreates such a database.
 */
public final class Migrations {
    /**
     * The array is empty, so it registers no migration paths.
     */
    public static final Migration[] ALL = new Migration[0];

    private Migrations() {
    }
}
