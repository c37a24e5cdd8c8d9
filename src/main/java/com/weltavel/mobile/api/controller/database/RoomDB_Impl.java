/*
 * Defines the SQLite database behind six tables: Groups, Readers, ZONE_INFO, GroupActivations,
 * CardProfile and CLIP_BOARD. createOpenHelper gives a RoomOpenHelper delegate to the configured
 * helper factory. That delegate creates, drops, validates and opens the schema and forwards each
 * of those events to the registered callbacks. createInvalidationTracker watches the same six
 * table names so that observers hear about writes. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums the file. Four DAO getters each build one
 * implementation on first use, passing this database in, and share it through volatile fields with
 * double-checked locking.
 */
package com.weltavel.mobile.api.controller.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CardProfileDao;
import dao.CardProfileDaoImpl;
import dao.ClipBoardDao;
import dao.ClipBoardDaoImpl;
import dao.GroupDao;
import dao.GroupDaoImpl;
import dao.ReaderDao;
import dao.ReaderDaoImpl;

/**
 * Subclass of RoomDB that overrides its open-helper, invalidation-tracker, clearing, converter,
 * migration and DAO-getter hooks.
 */
@SuppressWarnings("unchecked")
public final class RoomDB_Impl extends RoomDB {
  /**
   * GroupDao returned by getLogDao, null until the first call. It is volatile so that an instance
   * assigned inside the lock is fully visible to threads that read it without the lock.
   */
  private volatile GroupDao logDao;

  /**
   * ClipBoardDao returned by getSchemaDao. It is built lazily with the same locking pattern as
   * logDao.
   */
  private volatile ClipBoardDao schemaDao;

  /**
   * ReaderDao returned by getSettingsDao. It is built lazily with the same locking pattern as
   * logDao.
   */
  private volatile ReaderDao settingsDao;

  /**
   * CardProfileDao returned by getPinDao. It is built lazily with the same locking pattern as
   * logDao.
   */
  private volatile CardProfileDao pinDao;

  /**
   * Builds the helper for the database named in configuration. Nothing is opened here.
   * RoomOpenHelper later decides whether to create, migrate or validate the schema when the first
   * connection is requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 20 passed to Delegate is the schema version. The two hash strings after the delegate are
    // checked against room_master_table on open. The first must equal the hash inserted by
    // createAllTables, or RoomOpenHelper treats the stored schema as different from the expected
    // one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Groups keeps _id as a nullable INTEGER primary key, so SQLite uses it as the rowid and
        // assigns a value when null is inserted. Every NOT NULL here must match a notNull true in
        // onValidateSchema, or opening an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`_id` INTEGER, `GROUP_ID` TEXT, `ENABLED` INTEGER NOT NULL, `CREATION_TIME_STAMP` INTEGER NOT NULL, `GROUP_NAME` TEXT, `KEY_ID` INTEGER NOT NULL, `USER_ID` BLOB, `DEF_TAP_AREA` INTEGER NOT NULL, `DEF_NOTIFICATION_AREA` INTEGER NOT NULL, `ADMIN_EMAIL` TEXT, `ADMIN_PHONE` TEXT, `HELP_TEXT` TEXT, `HELP_TEXT_INT` TEXT, `UPDATED_BY_LAST_IMPORT` INTEGER NOT NULL, `IMPORT_TIME_STAMP` INTEGER NOT NULL, `KEY_DATA` BLOB, `KEY_VERSION` BLOB, `AES_KEY_DATA` BLOB, `AES_BLE_KEY_DATA` BLOB, `AES_NFC_KEY_DATA` BLOB, `EXCHANGE_VERSION` TEXT, `KEY_DATA_GENERATE_DATE_TIME` INTEGER NOT NULL, `VERIFY_DONE_TIME_STAMP` INTEGER NOT NULL, `EXPIRE_CHECK_TIME_STAMP` INTEGER NOT NULL, `EXPIRE` INTEGER NOT NULL, `EXPIRE_TIME_ZONE_ID` TEXT, `EXPIRED` INTEGER NOT NULL, `ACTIVATION_ID` TEXT, `CARD_MODE` INTEGER, `CARD_MODES_ENABLED` INTEGER NOT NULL, `BACKEND_URL` TEXT, `BACKEND_CERT_INFO` TEXT, `BACKEND_DEEP_LINK_ID` TEXT, PRIMARY KEY(`_id`))");
        // The unique index rejects a second row with the same GROUP_ID. SQLite treats NULLs as
        // distinct, so several rows may still have a null GROUP_ID.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `IDX_Groups_GROUP_ID` ON `Groups` (`GROUP_ID`)");
        // Readers also has a GROUP_ID column, but no foreign key links it to Groups. Deleting a
        // group leaves its readers in place unless DAO code removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Readers` (`_id` INTEGER, `RSSI` INTEGER NOT NULL, `TAP_AREA` INTEGER NOT NULL, `NOTIFICATION_AREA` INTEGER NOT NULL, `CURRENT_ZONE` BLOB, `LAST_SEEN` INTEGER NOT NULL, `IDENTIFIER` TEXT, `GROUP_ID` TEXT, `STATUS` INTEGER, `READER_VERSION` TEXT, `READER_SERIAL` INTEGER, `READER_NUMERIC_VERSION` BLOB, `READER_ARTICLE` BLOB, `DISPLAY_NAME` TEXT, `VIBRATION` INTEGER NOT NULL, `AUTO_TALK` INTEGER NOT NULL, `MANUAL_TALK` INTEGER NOT NULL, `FORCE_CONTINUOUS_RSSI` INTEGER NOT NULL, `DEVICE_ADDRESS` TEXT, `COUNTER` INTEGER NOT NULL, `STATUS_CHANGE_DATE_TIME` INTEGER NOT NULL, `OPEN_ENGAGED` INTEGER NOT NULL, `RE_CONFIG_ENGAGED` INTEGER NOT NULL, `RE_TRY_COUNT` INTEGER NOT NULL, `CONFIGURED` INTEGER NOT NULL, `UPDATED_BY_LAST_IMPORT` INTEGER NOT NULL, `IMPORT_TIME_STAMP` INTEGER NOT NULL, `KEY_INFO` BLOB, PRIMARY KEY(`_id`))");
        // Non-unique index, so several readers may share a DEVICE_ADDRESS. It only speeds lookups
        // by that column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_Reader_DeviceAddress` ON `Readers` (`DEVICE_ADDRESS`)");
        // Non-unique index on IDENTIFIER, which allows duplicates, like the device-address index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `IDX_Reader_Identifier` ON `Readers` (`IDENTIFIER`)");
        // ZONE_INFO has no indexes. A lookup by ZONE scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZONE_INFO` (`_id` INTEGER, `ZONE` TEXT, `ZONE_HI` INTEGER NOT NULL, `ZONE_LO` INTEGER NOT NULL, `WAS_OPEN_IN_ZONE` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // ACTIVATION_TIME_STAMP is a nullable INTEGER here, unlike the NOT NULL timestamp columns
        // in Groups. Validation below expects that nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupActivations` (`_id` INTEGER, `GROUP_ID` TEXT, `ACTIVATION_ID` TEXT, `ACTIVATION_TIME_STAMP` INTEGER, PRIMARY KEY(`_id`))");
        // In CardProfile, BlockNumber is the only NOT NULL column. Name, Key and Data may all be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CardProfile` (`_id` INTEGER, `Name` TEXT, `Key` BLOB, `Data` BLOB, `BlockNumber` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // CLIP_BOARD holds one nullable BLOB per row, keyed by the auto-assigned _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CLIP_BOARD` (`_id` INTEGER, `Data` BLOB, PRIMARY KEY(`_id`))");
        // room_master_table is created alongside the entity tables but is never dropped by
        // dropAllTables. It keeps the identity hash that later opens compare against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row. Rerunning the
        // statement overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e5310801dda576ba0341b0b2005aa21')");
      }

      // Used for destructive migration. It drops only the six entity tables, then notifies
      // callbacks. RoomOpenHelper recreates the tables afterwards through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Groups`");
        _db.execSQL("DROP TABLE IF EXISTS `Readers`");
        _db.execSQL("DROP TABLE IF EXISTS `ZONE_INFO`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupActivations`");
        _db.execSQL("DROP TABLE IF EXISTS `CardProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `CLIP_BOARD`");
        // Guards against a null callback list, in which case the drops still happen but nobody is
        // notified.
        if (mCallbacks != null) {
          // The size is read once before the loop. Callbacks run in list order, each after every
          // table is already gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. Its only work is forwarding the event to
      // callbacks, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle must be stored before the tracker is initialised and before callbacks run, so
        // queries they issue go through an open database.
        mDatabase = _db;
        // Sets up change tracking on this connection, so writes to the six tracked tables can be
        // reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops the library's full-text-search sync triggers before migration steps run on the old
      // schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored once migrations finish.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table on disk with the expected columns, foreign keys and indices, in the
      // order Groups to CLIP_BOARD. It returns at the first mismatch, so later tables go
      // unchecked. For example, if Readers lacked KEY_INFO, the result is false with a
      // "Readers(...)" message, and the last four tables are not read.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 33 equals the number of Groups columns put below.
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(33);
        // The arguments are name, type affinity, notNull, primary-key position (1 only for _id, 0
        // for the rest), default value (null) and origin. _id has notNull false to match its DDL.
        _columnsGroups.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("GROUP_ID", new TableInfo.Column("GROUP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullability counts in the comparison. If an on-disk ENABLED lacked NOT NULL, validation
        // of Groups would fail.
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
        _columnsGroups.put("BACKEND_URL", new TableInfo.Column("BACKEND_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("BACKEND_CERT_INFO", new TableInfo.Column("BACKEND_CERT_INFO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroups.put("BACKEND_DEEP_LINK_ID", new TableInfo.Column("BACKEND_DEEP_LINK_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the table on disk must declare no foreign keys at all.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(1);
        // The unique flag and ASC ordering must match the CREATE UNIQUE INDEX statement. A
        // non-unique index of the same name would not match.
        _indicesGroups.add(new TableInfo.Index("IDX_Groups_GROUP_ID", true, Arrays.asList("GROUP_ID"), Arrays.asList("ASC")));
        final TableInfo _infoGroups = new TableInfo("Groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        // Reads the actual columns, foreign keys and indices of Groups from the open database.
        final TableInfo _existingGroups = TableInfo.read(_db, "Groups");
        // Any difference in the compared parts fails validation of the whole database.
        if (! _infoGroups.equals(_existingGroups)) {
          // The message names the table and entity class and prints the expected and found
          // structures. RoomOpenHelper turns a false result into an exception that carries this
          // text.
          return new RoomOpenHelper.ValidationResult(false, "Groups(com.weltavel.mobile.api.model.room.entity.GroupRel).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        // The capacity 28 equals the number of Readers columns put below.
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
        // Two entries, both marked non-unique, matching the two CREATE INDEX statements.
        final HashSet<TableInfo.Index> _indicesReaders = new HashSet<TableInfo.Index>(2);
        _indicesReaders.add(new TableInfo.Index("IDX_Reader_DeviceAddress", false, Arrays.asList("DEVICE_ADDRESS"), Arrays.asList("ASC")));
        _indicesReaders.add(new TableInfo.Index("IDX_Reader_Identifier", false, Arrays.asList("IDENTIFIER"), Arrays.asList("ASC")));
        // Bundles the expected Readers structure for comparison with what is read from disk.
        final TableInfo _infoReaders = new TableInfo("Readers", _columnsReaders, _foreignKeysReaders, _indicesReaders);
        final TableInfo _existingReaders = TableInfo.read(_db, "Readers");
        if (! _infoReaders.equals(_existingReaders)) {
          return new RoomOpenHelper.ValidationResult(false, "Readers(com.weltavel.mobile.api.model.room.entity.Reader).\n"
                  + " Expected:\n" + _infoReaders + "\n"
                  + " Found:\n" + _existingReaders);
        }
        // Five ZONE_INFO columns. The empty index set below expects no index on this table.
        final HashMap<String, TableInfo.Column> _columnsZoneInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsZoneInfo.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("ZONE", new TableInfo.Column("ZONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("ZONE_HI", new TableInfo.Column("ZONE_HI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("ZONE_LO", new TableInfo.Column("ZONE_LO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneInfo.put("WAS_OPEN_IN_ZONE", new TableInfo.Column("WAS_OPEN_IN_ZONE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZoneInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZoneInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZoneInfo = new TableInfo("ZONE_INFO", _columnsZoneInfo, _foreignKeysZoneInfo, _indicesZoneInfo);
        final TableInfo _existingZoneInfo = TableInfo.read(_db, "ZONE_INFO");
        if (! _infoZoneInfo.equals(_existingZoneInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ZONE_INFO(com.weltavel.mobile.api.model.room.entity.ZoneInfo).\n"
                  + " Expected:\n" + _infoZoneInfo + "\n"
                  + " Found:\n" + _existingZoneInfo);
        }
        // Four GroupActivations columns. None of them is notNull, matching the DDL.
        final HashMap<String, TableInfo.Column> _columnsGroupActivations = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupActivations.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupActivations.put("GROUP_ID", new TableInfo.Column("GROUP_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupActivations.put("ACTIVATION_ID", new TableInfo.Column("ACTIVATION_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupActivations.put("ACTIVATION_TIME_STAMP", new TableInfo.Column("ACTIVATION_TIME_STAMP", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupActivations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupActivations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupActivations = new TableInfo("GroupActivations", _columnsGroupActivations, _foreignKeysGroupActivations, _indicesGroupActivations);
        final TableInfo _existingGroupActivations = TableInfo.read(_db, "GroupActivations");
        if (! _infoGroupActivations.equals(_existingGroupActivations)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupActivations(com.weltavel.mobile.api.model.room.entity.GroupActivations).\n"
                  + " Expected:\n" + _infoGroupActivations + "\n"
                  + " Found:\n" + _existingGroupActivations);
        }
        // Five CardProfile columns. Only BlockNumber is notNull.
        final HashMap<String, TableInfo.Column> _columnsCardProfile = new HashMap<String, TableInfo.Column>(5);
        _columnsCardProfile.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardProfile.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardProfile.put("Key", new TableInfo.Column("Key", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardProfile.put("Data", new TableInfo.Column("Data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardProfile.put("BlockNumber", new TableInfo.Column("BlockNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardProfile = new TableInfo("CardProfile", _columnsCardProfile, _foreignKeysCardProfile, _indicesCardProfile);
        final TableInfo _existingCardProfile = TableInfo.read(_db, "CardProfile");
        if (! _infoCardProfile.equals(_existingCardProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "CardProfile(com.weltavel.mobile.api.model.room.entity.CardProfileRel).\n"
                  + " Expected:\n" + _infoCardProfile + "\n"
                  + " Found:\n" + _existingCardProfile);
        }
        // Two CLIP_BOARD columns: the primary key and the nullable Data blob.
        final HashMap<String, TableInfo.Column> _columnsCLIPBOARD = new HashMap<String, TableInfo.Column>(2);
        _columnsCLIPBOARD.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCLIPBOARD.put("Data", new TableInfo.Column("Data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCLIPBOARD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCLIPBOARD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCLIPBOARD = new TableInfo("CLIP_BOARD", _columnsCLIPBOARD, _foreignKeysCLIPBOARD, _indicesCLIPBOARD);
        final TableInfo _existingCLIPBOARD = TableInfo.read(_db, "CLIP_BOARD");
        if (! _infoCLIPBOARD.equals(_existingCLIPBOARD)) {
          return new RoomOpenHelper.ValidationResult(false, "CLIP_BOARD(com.weltavel.mobile.api.model.room.entity.ClipBoard).\n"
                  + " Expected:\n" + _infoCLIPBOARD + "\n"
                  + " Found:\n" + _existingCLIPBOARD);
        }
        // Reached only when all six tables match, so the open can proceed to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e5310801dda576ba0341b0b2005aa21", "b6c369920ee19452dd1a3517e67dd0d7");
    // The name comes from configuration. A null name gives an in-memory database with the platform
    // SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set in configuration decides the concrete helper. The database file is opened
    // lazily, on the first readable or writable request.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the DDL exactly. A table missing from this list would be written
    // without observers being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Groups","Readers","ZONE_INFO","GroupActivations","CardProfile","CLIP_BOARD");
  }

  /**
   * Deletes every row but keeps the tables and room_master_table. Afterwards it reclaims file
   * space.
   */
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the six deletes all-or-nothing. If one fails, none of them are
      // committed.
      super.beginTransaction();
      // No table has foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `Groups`");
      _db.execSQL("DELETE FROM `Readers`");
      _db.execSQL("DELETE FROM `ZONE_INFO`");
      _db.execSQL("DELETE FROM `GroupActivations`");
      _db.execSQL("DELETE FROM `CardProfile`");
      _db.execSQL("DELETE FROM `CLIP_BOARD`");
      // Marks success. Without this, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. It runs in finally, so an exception from a delete still ends the
      // transaction.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // the vacuum is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. The base class
   * can then check that the needed converters were supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClipBoardDao.class, ClipBoardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReaderDao.class, ReaderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CardProfileDao.class, CardProfileDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * An empty set means no auto-migration spec has to be provided when the database is built.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so any version change relies on migrations supplied at build time or on
   * destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the lock ensures only
   * one GroupDaoImpl is built under concurrent first calls.
   */
  @Override
  public GroupDao getLogDao() {
    // The fast path returns the cached instance without taking the lock.
    if (logDao != null) {
      return logDao;
    } else {
      // Locks on this database, the same monitor used by the other three getters, so their first
      // calls serialise with each other.
      synchronized(this) {
        // Re-checks under the lock, because another thread may have assigned the field after the
        // unlocked check.
        if(logDao == null) {
          logDao = new GroupDaoImpl(this);
        }
        return logDao;
      }
    }
  }

  /**
   * Same lazy pattern as getLogDao, producing one ClipBoardDaoImpl bound to this database.
   */
  @Override
  public ClipBoardDao getSchemaDao() {
    if (schemaDao != null) {
      return schemaDao;
    } else {
      synchronized(this) {
        if(schemaDao == null) {
          schemaDao = new ClipBoardDaoImpl(this);
        }
        return schemaDao;
      }
    }
  }

  /**
   * Same lazy pattern as getLogDao, producing one ReaderDaoImpl bound to this database.
   */
  @Override
  public ReaderDao getSettingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new ReaderDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  /**
   * Same lazy pattern as getLogDao, producing one CardProfileDaoImpl bound to this database.
   */
  @Override
  public CardProfileDao getPinDao() {
    if (pinDao != null) {
      return pinDao;
    } else {
      synchronized(this) {
        if(pinDao == null) {
          pinDao = new CardProfileDaoImpl(this);
        }
        return pinDao;
      }
    }
  }
}
