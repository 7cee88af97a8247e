/*
 * DataBase in the form Room's processor generates: creates and checks the three tables, tracks
 * them for invalidation and hands out one instance of each DAO.
 */
package com.hello.music.data.source.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room instantiates this class when DataBase.getInstance opens music.db; it supplies the schema to
 * the open helper, validates existing tables on open and hands out DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Filled lazily by the double-checked getters below, so each DAO is built at most once per
  // database object.
  private volatile MusicDao _musicDao;

  private volatile ClassDao _classDao;

  private volatile ClassChapterDao _classChapterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must match version = 1 on DataBase; the delegate's callbacks are how the open
    // helper creates, checks and tracks the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only this table gets AUTOINCREMENT on its id; the NOT NULL flags here must match the
        // notNull values in onValidateSchema, or a database created by this code fails its own
        // check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `musical_instrument` TEXT, `music_type_id` TEXT, `music_collection_id` TEXT, `author` TEXT, `is_free` INTEGER NOT NULL, `describe` TEXT, `cover_path` TEXT, `music_file` TEXT, `bgm_file` TEXT, `hit_num` INTEGER, `put_on_status` INTEGER NOT NULL, `put_on_time` TEXT, `examine_status` INTEGER NOT NULL, `is_recommendation` INTEGER NOT NULL, `like_num` INTEGER NOT NULL, `comment_num` INTEGER NOT NULL, `created_at` TEXT, `cover_path_url` TEXT, `music_file_url` TEXT, `bgm_file_url` TEXT, `is_like` INTEGER NOT NULL)");
        // Both course tables take the id from the caller, with no AUTOINCREMENT, so the stored id
        // is the one the insert binds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassRoomDataBase` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassChapterDataBase` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Must name the same tables as createAllTables; a table added to one and not the other
        // would survive a rebuild or never be recreated.
        _db.execSQL("DROP TABLE IF EXISTS `MusicItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassRoomDataBase`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassChapterDataBase`");
      }

      // Nothing runs after the tables are first created; createAllTables has done all the work.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Runs on every open, not only the first: the open database is recorded and the
        // invalidation tracker installs its tracking on it, so observers hear about writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Each table's expected shape is built by hand and compared with TableInfo.read of the file;
      // a mismatch returns an invalid result whose message shows both, and Room then refuses to
      // open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23, one slot per column of the create statement.
        final HashMap<String, TableInfo.Column> _columnsMusicItemEntity = new HashMap<String, TableInfo.Column>(23);
        // Column arguments: name, type affinity, notNull, position in the primary key (1 for the
        // key column, 0 otherwise), default value (none) and where the definition came from.
        _columnsMusicItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("musical_instrument", new TableInfo.Column("musical_instrument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("music_type_id", new TableInfo.Column("music_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("music_collection_id", new TableInfo.Column("music_collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_free is NOT NULL in the create statement, so it is declared notNull true here; the
        // two must change together.
        _columnsMusicItemEntity.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("cover_path", new TableInfo.Column("cover_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("music_file", new TableInfo.Column("music_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("bgm_file", new TableInfo.Column("bgm_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("hit_num", new TableInfo.Column("hit_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("put_on_status", new TableInfo.Column("put_on_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("put_on_time", new TableInfo.Column("put_on_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("examine_status", new TableInfo.Column("examine_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("is_recommendation", new TableInfo.Column("is_recommendation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("like_num", new TableInfo.Column("like_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("comment_num", new TableInfo.Column("comment_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("cover_path_url", new TableInfo.Column("cover_path_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("music_file_url", new TableInfo.Column("music_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("bgm_file_url", new TableInfo.Column("bgm_file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicItemEntity.put("is_like", new TableInfo.Column("is_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMusicItemEntity = new TableInfo("MusicItemEntity", _columnsMusicItemEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMusicItemEntity = TableInfo.read(_db, "MusicItemEntity");
        // Tables are checked in a fixed order and the method returns at the first mismatch, so a
        // later table is only compared once earlier ones pass.
        if (! _infoMusicItemEntity.equals(_existingMusicItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicItemEntity(com.hello.music.ui.main.entity.MusicItemEntity).\n"
                  + " Expected:\n" + _infoMusicItemEntity + "\n"
                  + " Found:\n" + _existingMusicItemEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsClassRoomDataBase = new HashMap<String, TableInfo.Column>(2);
        // The course table's two columns: id as the single primary key column, data as nullable
        // text.
        _columnsClassRoomDataBase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassRoomDataBase.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoClassRoomDataBase = new TableInfo("ClassRoomDataBase", _columnsClassRoomDataBase, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingClassRoomDataBase = TableInfo.read(_db, "ClassRoomDataBase");
        if (! _infoClassRoomDataBase.equals(_existingClassRoomDataBase)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassRoomDataBase(com.hello.music.ui.classroom.entity.ClassRoomDataBase).\n"
                  + " Expected:\n" + _infoClassRoomDataBase + "\n"
                  + " Found:\n" + _existingClassRoomDataBase);
        }
        final HashMap<String, TableInfo.Column> _columnsClassChapterDataBase = new HashMap<String, TableInfo.Column>(2);
        // Same two-column shape as ClassRoomDataBase, checked separately because it is a separate
        // table.
        _columnsClassChapterDataBase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassChapterDataBase.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoClassChapterDataBase = new TableInfo("ClassChapterDataBase", _columnsClassChapterDataBase, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingClassChapterDataBase = TableInfo.read(_db, "ClassChapterDataBase");
        if (! _infoClassChapterDataBase.equals(_existingClassChapterDataBase)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassChapterDataBase(com.hello.music.ui.classroom.entity.ClassChapterDataBase).\n"
                  + " Expected:\n" + _infoClassChapterDataBase + "\n"
                  + " Found:\n" + _existingClassChapterDataBase);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f9c2a7be41d05c8a6e2b19d7f40c5e1", "3f9c2a7be41d05c8a6e2b19d7f40c5e1");
    // The helper is configured with the database name from the builder, "music.db" in
    // DataBase.getInstance, and the callback above, then built by the factory the configuration
    // carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views; changes to any of the three named tables are reported to
    // observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "MusicItemEntity", "ClassRoomDataBase", "ClassChapterDataBase");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calling this from the main thread throws at once.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MusicItemEntity`");
      _db.execSQL("DELETE FROM `ClassRoomDataBase`");
      _db.execSQL("DELETE FROM `ClassChapterDataBase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // VACUUM then shrinks the file, but only outside a transaction, where SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MusicDao getMusicDao() {
    // Fast path without locking once the DAO exists; otherwise the check is repeated inside
    // synchronized(this) so two threads cannot build two DAOs.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }

  @Override
  public ClassDao getClassDao() {
    // Same pattern as getMusicDao: one ClassDao_Impl per database, so its shared delete statement
    // is compiled once.
    if (_classDao != null) {
      return _classDao;
    } else {
      synchronized(this) {
        if(_classDao == null) {
          _classDao = new ClassDao_Impl(this);
        }
        return _classDao;
      }
    }
  }

  @Override
  public ClassChapterDao getClassChapterDao() {
    // Same lazy single instance for the chapter DAO; ClassChapterDao_Impl receives this database
    // in its constructor.
    if (_classChapterDao != null) {
      return _classChapterDao;
    } else {
      synchronized(this) {
        if(_classChapterDao == null) {
          _classChapterDao = new ClassChapterDao_Impl(this);
        }
        return _classChapterDao;
      }
    }
  }
}
