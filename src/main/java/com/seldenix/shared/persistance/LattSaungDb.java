/*
 * Declares the Room database with one abstract accessor per DAO, and a process-wide singleton that
 * Companion.getInstance builds on its first call and returns on every later call.
 */
package com.seldenix.shared.persistance;

import android.content.Context;

import app.data.BookmarkDao;
import app.data.CategoryDao;
import app.data.PostDao;
import app.data.ProfileDao;

import db.Migrations;

import androidx.room.RoomDatabase;

public abstract class LattSaungDb extends RoomDatabase {
    /**
     * Set only inside the synchronized getInstance and null until the first build, so callers
     * should go through getInstance rather than read this field directly.
     */
    public static LattSaungDb INSTANCE;
    /** Hides RoomDatabase's own Companion field, so LattSaungDb.Companion names this one. */
    public static final Companion Companion = new Companion();

    public abstract PostDao postDao();

    public abstract CategoryDao categoryDao();

    public abstract BookmarkDao bookmarkDao();

    public abstract ProfileDao profileDao();

    public static final class Companion {
        /**
         * Synchronized, so two threads that find no instance build only one between them.
         */
        public static synchronized LattSaungDb getInstance(Context context) {
            if (LattSaungDb.INSTANCE == null) {
                RoomDatabase.Builder builder = new RoomDatabase.Builder<>(context, LattSaungDb.class, "lattsaung_db");
                builder.allowMainThreadQueries();
                builder.enableMultiInstanceInvalidation();
                // Room applies the registered migrations first, and drops and recreates all tables
                // only when no migration path covers the version change.
                builder.fallbackToDestructiveMigration();
                builder.addMigrations(Migrations.ALL);
                LattSaungDb.INSTANCE = (LattSaungDb) builder.build();
            }
            LattSaungDb instance = LattSaungDb.INSTANCE;
            return instance == null ? getInstance(context) : instance;
        }
    }
}
