/*
 * Builds and checks the SQLite schema behind QiumibangDatabase and hands out its three DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop and validate the
 * tables t_game_title_recent, t_ball_game_title and t_group_chat, and write an identity hash into
 * room_master_table. onOpen stores the opened database and starts invalidation tracking before
 * user callbacks run. The table names are repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a schema change must touch
 * each of them. Each DAO getter creates its instance lazily, once, bound to this database.
 */
package com.example.arouter.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.arouter.database.ballgame.BallGameTitleDao;
import com.example.arouter.database.ballgame.BallGameTitleDao_Impl;
import com.example.arouter.database.ballgame.GameTitleRecentDao;
import com.example.arouter.database.ballgame.GameTitleRecentDao_Impl;
import com.example.arouter.database.groupchat.GroupChatMsgDao;
import com.example.arouter.database.groupchat.GroupChatMsgDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class Room's processor generates for {@link QiumibangDatabase} (written in its shape; Room.databaseBuilder
 * finds it by name): creates and checks the three tables of the entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QiumibangDatabase_Impl extends QiumibangDatabase {
  // Cached DAO instances. They are volatile so that the unlocked null check in each getter sees an
  // object another thread fully built and published under the lock.
  private volatile GameTitleRecentDao _gameTitleRecentDao;

  private volatile BallGameTitleDao _ballGameTitleDao;

  private volatile GroupChatMsgDao _groupChatMsgDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper takes this delegate, the identity hash (the first string after it) and a
    // legacy hash (the second). createAllTables stores the first of these in room_master_table. If
    // an existing database holds a hash that matches neither, opening fails instead of reading it
    // as this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match the TableInfo maps in
        // onValidateSchema exactly, or validation fails. Each id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a NULL id on insert receives the next value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_game_title_recent` (`titleId` TEXT NOT NULL, `titleName` TEXT NOT NULL, `date` TEXT NOT NULL, `type` INTEGER NOT NULL, `select` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_ball_game_title` (`titleId` TEXT NOT NULL, `titleName` TEXT NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_group_chat` (`userId` TEXT NOT NULL, `groupInfos` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // IF NOT EXISTS together with INSERT OR REPLACE lets this run again after dropAllTables,
        // which keeps room_master_table. Either way the table ends with the one row holding the
        // current hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f1c2b7d9e0a63c85d2e1f4a7b9c0d3e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped. Registered callbacks are then told that a
        // destructive migration took place, and room_master_table is rewritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `t_game_title_recent`");
        db.execSQL("DROP TABLE IF EXISTS `t_ball_game_title`");
        db.execSQL("DROP TABLE IF EXISTS `t_group_chat`");
        // mCallbacks is null when no callbacks were registered, so it is checked before iterating.
        // onCreate and onOpen use the same guard.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before the user onOpen
        // callbacks run. A callback that queries or observes tables therefore finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are removed before any migration step runs, so migrations
        // start without them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of t_game_title_recent: every column is NOT NULL with no default, and id
        // is the only primary-key column (position 1, the others 0). The size hint 6 is the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsTGameTitleRecent = new HashMap<String, TableInfo.Column>(6);
        _columnsTGameTitleRecent.put("titleId", new TableInfo.Column("titleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGameTitleRecent.put("titleName", new TableInfo.Column("titleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGameTitleRecent.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGameTitleRecent.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGameTitleRecent.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGameTitleRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in order and the first mismatch is returned at once. Its message
        // names only that table, and later tables are not read.
        final RoomOpenHelper.ValidationResult _recent = check(db, "t_game_title_recent", _columnsTGameTitleRecent);
        if (!_recent.isValid) {
          return _recent;
        }
        final HashMap<String, TableInfo.Column> _columnsTBallGameTitle = new HashMap<String, TableInfo.Column>(4);
        _columnsTBallGameTitle.put("titleId", new TableInfo.Column("titleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBallGameTitle.put("titleName", new TableInfo.Column("titleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBallGameTitle.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBallGameTitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _title = check(db, "t_ball_game_title", _columnsTBallGameTitle);
        if (!_title.isValid) {
          return _title;
        }
        final HashMap<String, TableInfo.Column> _columnsTGroupChat = new HashMap<String, TableInfo.Column>(3);
        _columnsTGroupChat.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroupChat.put("groupInfos", new TableInfo.Column("groupInfos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGroupChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The last table's result is returned as is, valid or not, so the schema passes only when
        // all three checks pass.
        return check(db, "t_group_chat", _columnsTGroupChat);
      }

      // Builds the expected TableInfo with no foreign keys and no indices, then compares it with
      // what TableInfo.read finds in the database. Any difference equals detects, such as a
      // changed column type or nullability, makes the result invalid.
      private RoomOpenHelper.ValidationResult check(final SupportSQLiteDatabase db, final String table,
          final HashMap<String, TableInfo.Column> columns) {
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
          // The invalid result carries both shapes as text, expected first, so the failure message
          // shows what differs.
          return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4f1c2b7d9e0a63c85d2e1f4a7b9c0d3e", "a0e7c1b59d2f48e36c1d0b7a9e5f2c84");
    // The factory from the configuration builds the SQLite helper with this database's name and
    // the Room callback above. Every create, upgrade and open therefore passes through the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only the three named
    // tables are tracked. Writes to them notify observers registered for those table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_game_title_recent","t_ball_game_title","t_group_chat");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs first. All rows are then deleted in one transaction while the
    // tables themselves stay.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_game_title_recent`");
      _db.execSQL("DELETE FROM `t_ball_game_title`");
      _db.execSQL("DELETE FROM `t_group_chat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes logged pages back into the
      // main file; its cursor is closed at once because only the side effect matters. VACUUM then
      // compacts the file, but only when no outer transaction is still open, since SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the converter classes it needs. BallGameTitleDao_Impl and
    // GameTitleRecentDao_Impl both return empty lists, so their keys map to no converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameTitleRecentDao.class, GameTitleRecentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BallGameTitleDao.class, BallGameTitleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupChatMsgDao.class, GroupChatMsgDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations also returns an empty list, so
    // this class contributes no auto-migration steps.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GameTitleRecentDao gameTitleRecentDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock. Inside the lock
    // the field is tested again, so two racing threads still build only one
    // GameTitleRecentDao_Impl. The two getters below follow the same pattern.
    if (_gameTitleRecentDao != null) {
      return _gameTitleRecentDao;
    } else {
      synchronized(this) {
        if(_gameTitleRecentDao == null) {
          _gameTitleRecentDao = new GameTitleRecentDao_Impl(this);
        }
        return _gameTitleRecentDao;
      }
    }
  }

  @Override
  public BallGameTitleDao ballGameTitleDao() {
    if (_ballGameTitleDao != null) {
      return _ballGameTitleDao;
    } else {
      synchronized(this) {
        if(_ballGameTitleDao == null) {
          _ballGameTitleDao = new BallGameTitleDao_Impl(this);
        }
        return _ballGameTitleDao;
      }
    }
  }

  @Override
  public GroupChatMsgDao groupChatMsgDao() {
    if (_groupChatMsgDao != null) {
      return _groupChatMsgDao;
    } else {
      synchronized(this) {
        if(_groupChatMsgDao == null) {
          _groupChatMsgDao = new GroupChatMsgDao_Impl(this);
        }
        return _groupChatMsgDao;
      }
    }
  }
}
