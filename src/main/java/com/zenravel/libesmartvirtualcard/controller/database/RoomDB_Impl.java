/*
 * Supplies the concrete Room database for six tables (Groups, Readers, ZONE_INFO,
 * GroupActivations, CardProfile and CLIP_BOARD) and hands out the DAO objects that run queries
 * against it. Room calls createOpenHelper to build the SQLite helper, whose delegate creates,
 * drops, opens and validates the schema. Room calls createInvalidationTracker to learn which
 * tables observers can watch. Each DAO getter builds its implementation lazily with this database
 * as its argument, so all DAOs share one open helper and one transaction state. clearAllTables
 * empties every table in one transaction, then checkpoints and vacuums the file, and must run off
 * the main thread.
 */
package com.zenravel.libesmartvirtualcard.controller.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ActivationDao;
import app.dao.CardProfileDao;
import app.dao.CardProfileDaoImpl;
import app.dao.GroupActivationDao;
import app.dao.GroupActivationDaoImpl;
import app.dao.GroupDaoImpl;
import app.dao.ReaderDao;
import app.dao.ReaderDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

 /**
  * Binds the abstract RoomDB to its schema. The same six table names appear in createAllTables,
  * dropAllTables, clearAllTables, createInvalidationTracker and onValidateSchema, so a table
  * changed in one of them has to be changed in all of them. Otherwise validation fails on open, or
  * observers and clearing skip that table.
  */
 public final class RoomDB_Impl extends RoomDB {
  /**
   * Each field holds the one DAO its getter creates on first use.
   */
  private volatile ActivationDao activationDao;
  private volatile CardProfileDao cardProfileDao;

  private volatile ReaderDao readerDao;

  private volatile GroupActivationDao groupActivationDao;

  /**
   * Uses double-checked lazy creation. Once the DAO exists, the unlocked volatile read returns it
   * without locking. Before that, the second null check under the lock stops two threads that both
   * saw null from each building an instance.
   */
  @Override
  public CardProfileDao getCardProfileDao() {
    if (cardProfileDao != null) {
      return cardProfileDao;
    } else {
      synchronized(this) {
        // Re-reading inside the lock is what makes the instance unique; a thread that waited on
        // the monitor finds the field already set and returns it.
        if(cardProfileDao == null) {
          cardProfileDao = new CardProfileDaoImpl(this);
        }
        return cardProfileDao;
      }
    }
  }

  /**
   * Follows the same lazy pattern as getCardProfileDao. The lock is the database object itself, so
   * all four getters serialize on one monitor during first creation.
   */
  @Override
  public GroupActivationDao getGroupActivationDao() {
    if (groupActivationDao != null) {
      return groupActivationDao;
    } else {
      synchronized(this) {
        if(groupActivationDao == null) {
          groupActivationDao = new GroupActivationDaoImpl(this);
        }
        return groupActivationDao;
      }
    }
  }

  /**
   * Returns a GroupDaoImpl typed as ActivationDao. It is built against this database on the first
   * call and returned unchanged on every later one.
   */
  @Override
  public ActivationDao getActivationDao() {
    if (activationDao != null) {
      return activationDao;
    } else {
      synchronized(this) {
        if(activationDao == null) {
          activationDao = new GroupDaoImpl(this);
        }
        return activationDao;
      }
    }
  }

  /**
   * Builds a ReaderDaoImpl against this database once; later calls return the same object without
   * taking the lock.
   */
  @Override
  public ReaderDao getReaderDao() {
    if (readerDao != null) {
      return readerDao;
    } else {
      synchronized(this) {
        if(readerDao == null) {
          readerDao = new ReaderDaoImpl(this);
        }
        return readerDao;
      }
    }
  }

  /**
   * Deletes every row of all six tables but keeps their schema, indexes and the room_master_table
   * row, so the file still validates on the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database can first run creation or migration if the file has not been
    // opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through Room's beginTransaction syncs the invalidation triggers before the writes.
      // The six deletes then commit together or not at all.
      super.beginTransaction();
      // A DELETE with no WHERE clause removes all rows. The order of the deletes does not matter,
      // since the validated schema declares no foreign keys on any table.
      _db.execSQL("DELETE FROM `Groups`");
      _db.execSQL("DELETE FROM `Readers`");
      _db.execSQL("DELETE FROM `ZONE_INFO`");
      _db.execSQL("DELETE FROM `GroupActivations`");
      _db.execSQL("DELETE FROM `CardProfile`");
      _db.execSQL("DELETE FROM `CLIP_BOARD`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed. In that case the
      // deletes are rolled back, but the checkpoint and the VACUUM below still run.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main database file. The cursor is
      // closed at once because only that side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call was nested in an outer
      // transaction that is still open, the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Listing all six table names lets observers of any of them be notified after writes. The two
   * empty maps mean no full-text shadow tables and no views have to be mapped to base tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Groups","Readers","ZONE_INFO","GroupActivations","CardProfile","CLIP_BOARD");
  }

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for the database file. The RoomOpenHelper
   * callback wraps the delegate below and checks the stored identity hash each time the file is
   * opened.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 17 is the schema version. A file on disk with a lower version goes through the migrations
    // configured on the builder, or through the destructive path, which calls dropAllTables and
    // then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must agree exactly with onValidateSchema. _id
        // is a nullable INTEGER PRIMARY KEY, so SQLite assigns a rowid when a row is inserted with
        // a null _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`_id` INTEGER, `GROUP_ID` TEXT, `ENABLED` INTEGER NOT NULL, `CREATION_TIME_STAMP` INTEGER NOT NULL, `GROUP_NAME` TEXT, `KEY_ID` INTEGER NOT NULL, `USER_ID` BLOB, `DEF_TAP_AREA` INTEGER NOT NULL, `DEF_NOTIFICATION_AREA` INTEGER NOT NULL, `ADMIN_EMAIL` TEXT, `ADMIN_PHONE` TEXT, `HELP_TEXT` TEXT, `HELP_TEXT_INT` TEXT, `UPDATED_BY_LAST_IMPORT` INTEGER NOT NULL, `IMPORT_TIME_STAMP` INTEGER NOT NULL, `KEY_DATA` BLOB, `KEY_VERSION` BLOB, `AES_KEY_DATA` BLOB, `AES_BLE_KEY_DATA` BLOB, `AES_NFC_KEY_DATA` BLOB, `EXCHANGE_VERSION` TEXT, `KEY_DATA_GENERATE_DATE_TIME` INTEGER NOT NULL, `VERIFY_DONE_TIME_STAMP` INTEGER NOT NULL, `EXPIRE_CHECK_TIME_STAMP` INTEGER NOT NULL, `EXPIRE` INTEGER NOT NULL, `EXPIRE_TIME_ZONE_ID` TEXT, `EXPIRED` INTEGER NOT NULL, `ACTIVATION_ID` TEXT, `CARD_MODE` INTEGER, `CARD_MODES_ENABLED` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Unique index: inserting a second row with the same GROUP_ID fails with a constraint
        // error unless the insert uses a conflict strategy. Several rows with a null GROUP_ID are
        // still allowed.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_Groups_GROUP_ID` ON `Groups` (`GROUP_ID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Readers` (`_id` INTEGER, `RSSI` INTEGER NOT NULL, `TAP_AREA` INTEGER NOT NULL, `NOTIFICATION_AREA` INTEGER NOT NULL, `CURRENT_ZONE` BLOB, `LAST_SEEN` INTEGER NOT NULL, `IDENTIFIER` TEXT, `GROUP_ID` TEXT, `STATUS` INTEGER, `READER_VERSION` TEXT, `READER_SERIAL` INTEGER, `READER_NUMERIC_VERSION` BLOB, `READER_ARTICLE` BLOB, `DISPLAY_NAME` TEXT, `VIBRATION` INTEGER NOT NULL, `AUTO_TALK` INTEGER NOT NULL, `MANUAL_TALK` INTEGER NOT NULL, `FORCE_CONTINUOUS_RSSI` INTEGER NOT NULL, `DEVICE_ADDRESS` TEXT, `COUNTER` INTEGER NOT NULL, `STATUS_CHANGE_DATE_TIME` INTEGER NOT NULL, `OPEN_ENGAGED` INTEGER NOT NULL, `RE_CONFIG_ENGAGED` INTEGER NOT NULL, `RE_TRY_COUNT` INTEGER NOT NULL, `CONFIGURED` INTEGER NOT NULL, `UPDATED_BY_LAST_IMPORT` INTEGER NOT NULL, `IMPORT_TIME_STAMP` INTEGER NOT NULL, `KEY_INFO` BLOB, PRIMARY KEY(`_id`))");
        // These two indexes are non-unique, so several readers may share a DEVICE_ADDRESS or
        // IDENTIFIER; the indexes only speed up lookups on those columns.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_Reader_DeviceAddress` ON `Readers` (`DEVICE_ADDRESS`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_Reader_Identifier` ON `Readers` (`IDENTIFIER`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZONE_INFO` (`_id` INTEGER, `ZONE` TEXT, `ZONE_HI` INTEGER NOT NULL, `ZONE_LO` INTEGER NOT NULL, `WAS_OPEN_IN_ZONE` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupActivations` (`_id` INTEGER, `GROUP_ID` TEXT, `ACTIVATION_ID` TEXT, `ACTIVATION_TIME_STAMP` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CardProfile` (`_id` INTEGER, `Name` TEXT, `Key` BLOB, `Data` BLOB, `BlockNumber` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CLIP_BOARD` (`_id` INTEGER, `Data` BLOB, PRIMARY KEY(`_id`))");
        // room_master_table holds a single row with id 42. On open, RoomOpenHelper reads its
        // identity_hash and compares it with the first hash passed at the end of the constructor
        // call.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, even when createAllTables runs again after a
        // destructive drop that left room_master_table in place.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e7348a84ab12e301a4e8b48908fa094')");
      }

      // Used on destructive migration. It drops the six data tables but not room_master_table,
      // whose row createAllTables then replaces, and notifies each registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Groups`");
        _db.execSQL("DROP TABLE IF EXISTS `Readers`");
        _db.execSQL("DROP TABLE IF EXISTS `ZONE_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupActivations`");
        _db.execSQL("DROP TABLE IF EXISTS `CardProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `CLIP_BOARD`");
        // mCallbacks may be null when the builder was given no callbacks, hence the guard before
        // the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks see empty tables and can seed
      // initial rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker starts so later Room queries use this connection. The tracker
        // then creates its temporary bookkeeping table on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run. This schema declares no
        // FTS tables, as the empty shadow-table map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No post-migration work is done here; RoomOpenHelper runs onValidateSchema afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn against what TableInfo.read finds in the file and stops at the
      // first mismatch. A failed result makes RoomOpenHelper throw with the Expected/Found text,
      // so any column, type, nullability or index left different by a migration is caught on open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(30);
        // The arguments are name, type affinity, NOT NULL flag, primary-key position (1 for _id, 0
        // otherwise), default value and origin. _id is not NOT NULL, matching its CREATE
        // statement.
        _columnsGroups.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("GROUP_ID", new TableInfo.Column("GROUP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("ENABLED", new TableInfo.Column("ENABLED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("CREATION_TIME_STAMP", new TableInfo.Column("CREATION_TIME_STAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("GROUP_NAME", new TableInfo.Column("GROUP_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("KEY_ID", new TableInfo.Column("KEY_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("USER_ID", new TableInfo.Column("USER_ID", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("DEF_TAP_AREA", new TableInfo.Column("DEF_TAP_AREA", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("DEF_NOTIFICATION_AREA", new TableInfo.Column("DEF_NOTIFICATION_AREA", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("ADMIN_EMAIL", new TableInfo.Column("ADMIN_EMAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("ADMIN_PHONE", new TableInfo.Column("ADMIN_PHONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("HELP_TEXT", new TableInfo.Column("HELP_TEXT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("HELP_TEXT_INT", new TableInfo.Column("HELP_TEXT_INT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("UPDATED_BY_LAST_IMPORT", new TableInfo.Column("UPDATED_BY_LAST_IMPORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("IMPORT_TIME_STAMP", new TableInfo.Column("IMPORT_TIME_STAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("KEY_DATA", new TableInfo.Column("KEY_DATA", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("KEY_VERSION", new TableInfo.Column("KEY_VERSION", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("AES_KEY_DATA", new TableInfo.Column("AES_KEY_DATA", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("AES_BLE_KEY_DATA", new TableInfo.Column("AES_BLE_KEY_DATA", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("AES_NFC_KEY_DATA", new TableInfo.Column("AES_NFC_KEY_DATA", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("EXCHANGE_VERSION", new TableInfo.Column("EXCHANGE_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("KEY_DATA_GENERATE_DATE_TIME", new TableInfo.Column("KEY_DATA_GENERATE_DATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("VERIFY_DONE_TIME_STAMP", new TableInfo.Column("VERIFY_DONE_TIME_STAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("EXPIRE_CHECK_TIME_STAMP", new TableInfo.Column("EXPIRE_CHECK_TIME_STAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("EXPIRE", new TableInfo.Column("EXPIRE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("EXPIRE_TIME_ZONE_ID", new TableInfo.Column("EXPIRE_TIME_ZONE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("EXPIRED", new TableInfo.Column("EXPIRED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("ACTIVATION_ID", new TableInfo.Column("ACTIVATION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("CARD_MODE", new TableInfo.Column("CARD_MODE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("CARD_MODES_ENABLED", new TableInfo.Column("CARD_MODES_ENABLED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(1);
        // true marks the index unique. Its name, column list and ASC order must all match the
        // index found on disk.
        _indicesGroups.add(new TableInfo.Index("IDX_Groups_GROUP_ID", true, Arrays.asList("GROUP_ID"), Arrays.asList("ASC")));
        final TableInfo _infoGroups = new TableInfo("Groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        // read returns the table's actual columns, foreign keys and indices. If the table is
        // missing, the column map comes back empty and equals fails.
        final TableInfo _existingGroups = TableInfo.read(_db, "Groups");
        if (! _infoGroups.equals(_existingGroups)) {
          // The message names the expected entity and prints both descriptions, so the differing
          // column or index can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "Groups(com.zenravel.libesmartvirtualcard.model.room.entity.GroupRel).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsReaders = new HashMap<String, TableInfo.Column>(28);
        _columnsReaders.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("RSSI", new TableInfo.Column("RSSI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("TAP_AREA", new TableInfo.Column("TAP_AREA", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("NOTIFICATION_AREA", new TableInfo.Column("NOTIFICATION_AREA", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("CURRENT_ZONE", new TableInfo.Column("CURRENT_ZONE", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("LAST_SEEN", new TableInfo.Column("LAST_SEEN", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("IDENTIFIER", new TableInfo.Column("IDENTIFIER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("GROUP_ID", new TableInfo.Column("GROUP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("READER_VERSION", new TableInfo.Column("READER_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("READER_SERIAL", new TableInfo.Column("READER_SERIAL", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("READER_NUMERIC_VERSION", new TableInfo.Column("READER_NUMERIC_VERSION", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("READER_ARTICLE", new TableInfo.Column("READER_ARTICLE", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("DISPLAY_NAME", new TableInfo.Column("DISPLAY_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("VIBRATION", new TableInfo.Column("VIBRATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("AUTO_TALK", new TableInfo.Column("AUTO_TALK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("MANUAL_TALK", new TableInfo.Column("MANUAL_TALK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("FORCE_CONTINUOUS_RSSI", new TableInfo.Column("FORCE_CONTINUOUS_RSSI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("DEVICE_ADDRESS", new TableInfo.Column("DEVICE_ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("COUNTER", new TableInfo.Column("COUNTER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("STATUS_CHANGE_DATE_TIME", new TableInfo.Column("STATUS_CHANGE_DATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("OPEN_ENGAGED", new TableInfo.Column("OPEN_ENGAGED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("RE_CONFIG_ENGAGED", new TableInfo.Column("RE_CONFIG_ENGAGED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("RE_TRY_COUNT", new TableInfo.Column("RE_TRY_COUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("CONFIGURED", new TableInfo.Column("CONFIGURED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("UPDATED_BY_LAST_IMPORT", new TableInfo.Column("UPDATED_BY_LAST_IMPORT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("IMPORT_TIME_STAMP", new TableInfo.Column("IMPORT_TIME_STAMP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaders.put("KEY_INFO", new TableInfo.Column("KEY_INFO", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaders = new HashSet<TableInfo.Index>(2);
        // Both reader indexes are non-unique (false), matching their CREATE INDEX statements
        // without UNIQUE.
        _indicesReaders.add(new TableInfo.Index("IDX_Reader_DeviceAddress", false, Arrays.asList("DEVICE_ADDRESS"), Arrays.asList("ASC")));
        _indicesReaders.add(new TableInfo.Index("IDX_Reader_Identifier", false, Arrays.asList("IDENTIFIER"), Arrays.asList("ASC")));
        final TableInfo _infoReaders = new TableInfo("Readers", _columnsReaders, _foreignKeysReaders, _indicesReaders);
        final TableInfo _existingReaders = TableInfo.read(_db, "Readers");
        if (! _infoReaders.equals(_existingReaders)) {
          return new RoomOpenHelper.ValidationResult(false, "Readers(com.zenravel.libesmartvirtualcard.model.room.entity.Reader).\n"
                  + " Expected:\n" + _infoReaders + "\n"
                  + " Found:\n" + _existingReaders);
        }
        final HashMap<String, TableInfo.Column> _columnsZoneInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsZoneInfo.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("ZONE", new TableInfo.Column("ZONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("ZONE_HI", new TableInfo.Column("ZONE_HI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("ZONE_LO", new TableInfo.Column("ZONE_LO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("WAS_OPEN_IN_ZONE", new TableInfo.Column("WAS_OPEN_IN_ZONE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZoneInfo = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set: an extra index on ZONE_INFO in the file, not listed here, makes
        // validation fail.
        final HashSet<TableInfo.Index> _indicesZoneInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZoneInfo = new TableInfo("ZONE_INFO", _columnsZoneInfo, _foreignKeysZoneInfo, _indicesZoneInfo);
        final TableInfo _existingZoneInfo = TableInfo.read(_db, "ZONE_INFO");
        if (! _infoZoneInfo.equals(_existingZoneInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ZONE_INFO(com.zenravel.libesmartvirtualcard.model.room.entity.ZoneInfo).\n"
                  + " Expected:\n" + _infoZoneInfo + "\n"
                  + " Found:\n" + _existingZoneInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupActivations = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupActivations.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupActivations.put("GROUP_ID", new TableInfo.Column("GROUP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupActivations.put("ACTIVATION_ID", new TableInfo.Column("ACTIVATION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ACTIVATION_TIME_STAMP is nullable here, unlike the NOT NULL timestamp columns of Groups
        // and Readers.
        _columnsGroupActivations.put("ACTIVATION_TIME_STAMP", new TableInfo.Column("ACTIVATION_TIME_STAMP", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupActivations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupActivations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupActivations = new TableInfo("GroupActivations", _columnsGroupActivations, _foreignKeysGroupActivations, _indicesGroupActivations);
        final TableInfo _existingGroupActivations = TableInfo.read(_db, "GroupActivations");
        if (! _infoGroupActivations.equals(_existingGroupActivations)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupActivations(com.zenravel.libesmartvirtualcard.model.room.entity.GroupActivations).\n"
                  + " Expected:\n" + _infoGroupActivations + "\n"
                  + " Found:\n" + _existingGroupActivations);
        }
        final HashMap<String, TableInfo.Column> _columnsCardProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsCardProfile.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardProfile.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardProfile.put("Key", new TableInfo.Column("Key", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardProfile.put("Data", new TableInfo.Column("Data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BlockNumber is the only NOT NULL column of CardProfile; _id stays nullable, as in every
        // table.
        _columnsCardProfile.put("BlockNumber", new TableInfo.Column("BlockNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardProfile = new TableInfo("CardProfile", _columnsCardProfile, _foreignKeysCardProfile, _indicesCardProfile);
        final TableInfo _existingCardProfile = TableInfo.read(_db, "CardProfile");
        if (! _infoCardProfile.equals(_existingCardProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "CardProfile(com.zenravel.libesmartvirtualcard.model.room.entity.CardProfileRel).\n"
                  + " Expected:\n" + _infoCardProfile + "\n"
                  + " Found:\n" + _existingCardProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsClipBoard = new HashMap<String, TableInfo.Column>(2);
        _columnsClipBoard.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipBoard.put("Data", new TableInfo.Column("Data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClipBoard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClipBoard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClipBoard = new TableInfo("CLIP_BOARD", _columnsClipBoard, _foreignKeysClipBoard, _indicesClipBoard);
        // CLIP_BOARD is checked last; a mismatch in an earlier table returns before this check is
        // reached.
        final TableInfo _existingClipBoard = TableInfo.read(_db, "CLIP_BOARD");
        if (! _infoClipBoard.equals(_existingClipBoard)) {
          return new RoomOpenHelper.ValidationResult(false, "CLIP_BOARD(com.zenravel.libesmartvirtualcard.model.room.entity.ClipBoard).\n"
                  + " Expected:\n" + _infoClipBoard + "\n"
                  + " Found:\n" + _existingClipBoard);
        }
        // Reached only when all six tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e7348a84ab12e301a4e8b48908fa094", "65b73d2df845009b0d71783432765af6");
    // The configuration carries the context, the file name from the builder and the callback
    // above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory given to the builder decides the concrete helper, so swapping it changes how the
    // file is opened without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations are declared; version changes rely on migrations registered with the
   * builder or on the destructive path.
   */
  @Override
  public List getAutoMigrations(
      Map specs) {
    return Arrays.asList();
  }

  /**
   * Empty, because no auto-migration needs a spec object.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room checks this
   * map against the converters supplied to the builder and fails at build time if one is missing.
   */
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(ActivationDao.class, GroupDaoImpl.emptyGroups());
    _typeConvertersMap.put(CardProfileDao.class, CardProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReaderDao.class, ReaderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupActivationDao.class, GroupActivationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
