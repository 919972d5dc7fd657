/*
 * Concrete Room database for LattSaungDb. createOpenHelper gives SQLite a RoomOpenHelper whose
 * delegate creates, drops and validates the four tables at schema version 2, and turns on foreign
 * keys on each open. The DAO accessors build each DAO implementation lazily, once per database,
 * behind double-checked locking, and hand it this database to run its queries. clearAllTables
 * empties all four tables in one transaction. The invalidation tracker watches the same four
 * tables, so observers are told when rows change.
 */
package com.seldenix.shared.persistance;

import android.content.Context;

import app.data.BookmarkDao;
import app.data.BookmarkDaoImpl;
import app.data.CategoryDao;
import app.data.CategoryDaoImpl;
import app.data.PostDao;
import app.data.PostDaoImpl;
import app.data.ProfileDao;
import app.data.ProfileDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LattSaungDb_Impl extends LattSaungDb {
  /**
   * Volatile so the unlocked null check in the accessors sees a fully built DAO; each field stays
   * null until its accessor is first called.
   */
  public volatile PostDaoImpl _postDao;

  public volatile CategoryDaoImpl _categoryDao;

  public volatile BookmarkDaoImpl _bookmarkDao;

  public volatile ProfileDaoImpl _profileDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. The first hash passed after the delegate must equal the one
    // createAllTables stores in room_master_table, and Room compares the two on a later open to
    // tell whether the file already holds this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`id` TEXT NOT NULL, `content` TEXT, `contentAudio` TEXT, `contentImg` TEXT, `contentVideo` TEXT, `createdAt` TEXT, `lastModified` TEXT, `postType` TEXT, `pricing` TEXT, `tag` TEXT, `userImg` TEXT, `userTitle` TEXT, `webLink` TEXT, `idNumeric` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `overview_categories` (`code` TEXT NOT NULL, `content` TEXT, `devision` TEXT, `image` TEXT, PRIMARY KEY(`code`))");
        // post_id references posts.id with NO ACTION. Because onOpen enables foreign keys,
        // inserting a bookmark for an id absent from posts fails with a constraint error, and so
        // does deleting a post that still has bookmarks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT NOT NULL, FOREIGN KEY(`post_id`) REFERENCES `posts`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`certificateCount` INTEGER, `device` TEXT, `email` TEXT, `lastLoginTime` TEXT, `name` TEXT, `points` INTEGER, `rank` TEXT, `rankImageUrl` TEXT, `rankNameEn` TEXT, `rankNameMm` TEXT, `secretKey` TEXT, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // Room keeps a single bookkeeping row, keyed 42 here; INSERT OR REPLACE rewrites that row
        // instead of adding a second one if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba3d19cb4bb7bef40b4e824c2c5dc8b8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Called by Room when no migration path exists. After the tables are gone, each registered
        // callback is told through onDestructiveMigration, and Room then rebuilds the schema
        // through createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `posts`");
        db.execSQL("DROP TABLE IF EXISTS `overview_categories`");
        db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        db.execSQL("DROP TABLE IF EXISTS `profiles`");
        List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables when the database file is first created, and passes the new
        // database to each registered callback.
        List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking that the invalidation tracker relies on for the four tables
        // named in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room full-text-search sync triggers left in the file after a migration; this
        // schema creates no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first table that differs ends the check with a message showing both
        // shapes, and Room then refuses to open the database.
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are: name, SQL type, NOT NULL flag, position in the primary key (1 for
        // the first key column, 0 when not in the key), default value, and where the definition
        // comes from.
        _columnsPosts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPosts.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsPosts.put("contentAudio", new TableInfo.Column("contentAudio", "TEXT", false, 0, null, 1));
        _columnsPosts.put("contentImg", new TableInfo.Column("contentImg", "TEXT", false, 0, null, 1));
        _columnsPosts.put("contentVideo", new TableInfo.Column("contentVideo", "TEXT", false, 0, null, 1));
        _columnsPosts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsPosts.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
        _columnsPosts.put("postType", new TableInfo.Column("postType", "TEXT", false, 0, null, 1));
        _columnsPosts.put("pricing", new TableInfo.Column("pricing", "TEXT", false, 0, null, 1));
        _columnsPosts.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsPosts.put("userImg", new TableInfo.Column("userImg", "TEXT", false, 0, null, 1));
        _columnsPosts.put("userTitle", new TableInfo.Column("userTitle", "TEXT", false, 0, null, 1));
        _columnsPosts.put("webLink", new TableInfo.Column("webLink", "TEXT", false, 0, null, 1));
        _columnsPosts.put("idNumeric", new TableInfo.Column("idNumeric", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesPosts = new HashSet<>(0);
        final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final TableInfo _existingPosts = TableInfo.read(db, "posts");
        // Equality compares the table name, the column map and the foreign keys, so a migrated
        // column that differs in type, nullability or key position fails the check.
        if (!_infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "posts(com.seldenix.shared.data.vos.post.PostVO).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        final HashMap<String, TableInfo.Column> _columnsOverviewCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsOverviewCategories.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        _columnsOverviewCategories.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsOverviewCategories.put("devision", new TableInfo.Column("devision", "TEXT", false, 0, null, 1));
        _columnsOverviewCategories.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverviewCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesOverviewCategories = new HashSet<>(0);
        final TableInfo _infoOverviewCategories = new TableInfo("overview_categories", _columnsOverviewCategories, _foreignKeysOverviewCategories, _indicesOverviewCategories);
        final TableInfo _existingOverviewCategories = TableInfo.read(db, "overview_categories");
        if (!_infoOverviewCategories.equals(_existingOverviewCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "overview_categories(com.seldenix.shared.data.vos.category.CategoryOverviewVO).\n"
                  + " Expected:\n" + _infoOverviewCategories + "\n"
                  + " Found:\n" + _existingOverviewCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarks.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE and ON UPDATE actions, then the local
        // and referenced column lists; they match the clause in the CREATE TABLE for bookmarks.
        _foreignKeysBookmarks.add(new TableInfo.ForeignKey("posts", "NO ACTION", "NO ACTION", Arrays.asList("post_id"), Arrays.asList("id")));
        final HashSet _indicesBookmarks = new HashSet<>(0);
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(db, "bookmarks");
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(com.seldenix.shared.data.vos.bookmark.BookMarkEntity).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(12);
        _columnsProfiles.put("certificateCount", new TableInfo.Column("certificateCount", "INTEGER", false, 0, null, 1));
        _columnsProfiles.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, 1));
        _columnsProfiles.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("rankImageUrl", new TableInfo.Column("rankImageUrl", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("rankNameEn", new TableInfo.Column("rankNameEn", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("rankNameMm", new TableInfo.Column("rankNameMm", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("secretKey", new TableInfo.Column("secretKey", "TEXT", false, 0, null, 1));
        _columnsProfiles.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesProfiles = new HashSet<>(0);
        final TableInfo _infoProfiles = new TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(db, "profiles");
        if (!_infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "profiles(com.seldenix.shared.data.vos.account.ProfileVO).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        // Reached only when all four tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ba3d19cb4bb7bef40b4e824c2c5dc8b8", "0048a9214bf196c98b76009ce5746026");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A configuration without a context is rejected here, before any SQLite helper exists.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags leave the no-backup directory and data-loss recovery off, so the file
    // lives in the normal database directory under the configured name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The helper factory carried by the configuration builds the helper that opens the file and
    // calls back into the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed; getInstance enables them,
    // so this check also passes on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the order of the deletes cannot trip the bookmarks
      // reference partway through; with every table empty at commit, nothing is left to violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `bookmarks`");
      _db.execSQL("DELETE FROM `posts`");
      _db.execSQL("DELETE FROM `overview_categories`");
      _db.execSQL("DELETE FROM `profiles`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran, so an exception from any delete rolls back
      // all four.
      super.endTransaction();
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the four table names
    // are the ones whose changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts","overview_categories","bookmarks","profiles");
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist; version changes rely on the manual migrations that getInstance
    // registers or on the destructive fallback.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is listed with an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(PostDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final PostDao postDao() {
    // Double-checked locking: once the DAO is built, the volatile read skips the lock; the second
    // check under the lock stops two racing threads from each creating a PostDaoImpl.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDaoImpl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public final CategoryDao categoryDao() {
    // Same lazy, once-only creation as postDao, here for CategoryDaoImpl.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public final BookmarkDao bookmarkDao() {
    // Same lazy, once-only creation as postDao, here for BookmarkDaoImpl.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public final ProfileDao profileDao() {
    // Same lazy, once-only creation as postDao, here for ProfileDaoImpl.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }
}
