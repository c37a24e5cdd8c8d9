/*
 * Keeps BLE key rows, keyed by flat id, in the ble_keys table through Room. The constructor builds
 * an insertion adapter and three shared UPDATE or DELETE statements once, and later calls reuse
 * them. Each write binds its arguments and runs inside a transaction that commits only if
 * execution completes; a borrowed statement is handed back in finally. Reads come in two forms:
 * one-shot blocking lookups, or Flows that query again whenever ble_keys changes. Both forms map
 * only the first cursor row to a BleKeyEntity and yield null when no row matches, which includes a
 * null flatId, since SQL NULL equals nothing. The enabled and handsFree flags are stored as 1 or
 * 0.
 */
package com.ub.smartresident.data.local.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ub.smartresident.data.local.db.entity.BleKeyEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BleKeyDao_Impl implements BleKeyDao {
  /**
   * Database behind every statement and transaction. Its change tracking also drives the two
   * Flow-returning reads.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once, then binds one entity per insert call.
   */
  private final EntityInsertionAdapter<BleKeyEntity> __insertionAdapterOfBleKeyEntity;

  /**
   * Shared UPDATE for the enabled flag. Each acquire in setEnabled is paired with a release in
   * finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetEnabled;

  /**
   * Shared UPDATE for the handsFree flag, used only by setMode.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetMode;

  /**
   * Shared DELETE used by deleteByFlat.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFlat;

  public BleKeyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBleKeyEntity = new EntityInsertionAdapter<BleKeyEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row that clashes with an existing one on a primary or unique key is replaced, not
        // rejected, so insert also serves to overwrite a stored key.
        return "INSERT OR REPLACE INTO `ble_keys` (`flatId`,`keyId`,`vendorType`,`aesKey`,`config`,`enabled`,`handsFree`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above: flatId 1, keyId 2, vendorType
      // 3, aesKey 4, config 5, enabled 6, handsFree 7, createdAt 8.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BleKeyEntity entity) {
        // Text fields are checked first because bindString does not accept null. A null field
        // becomes SQL NULL.
        if (entity.getFlatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFlatId());
        }
        if (entity.getKeyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyId());
        }
        if (entity.getVendorType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVendorType());
        }
        if (entity.getAesKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAesKey());
        }
        if (entity.getConfig() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getConfig());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read paths turn
        // any nonzero value back into true.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getHandsFree() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // createdAt is bound directly as a long, with no null check.
        statement.bindLong(8, entity.getCreatedAt());
      }
    };
    this.__preparedStmtOfSetEnabled = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes the flag on every row whose flatId matches, without touching the other columns.
        final String _query = "UPDATE ble_keys SET enabled = ? WHERE flatId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ble_keys SET handsFree = ? WHERE flatId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFlat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ble_keys WHERE flatId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BleKeyEntity entity) {
    // Blocking call, so it refuses to run inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs as a single-row transaction that commits only if the insert returns without throwing.
      __insertionAdapterOfBleKeyEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setEnabled(final String flatId, final boolean enabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEnabled.acquire();
    int _argIndex = 1;
    // For example, setEnabled with flat "A" and true binds 1 to the first placeholder and "A" to
    // the second, producing SET enabled = 1 WHERE flatId = 'A'.
    final int _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // The order matches the SQL: new value first, flat id second. Swapping them would compare
    // flatId against 0 or 1.
    _argIndex = 2;
    if (flatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flatId);
    }
    __db.beginTransaction();
    try {
      // The row count is discarded, so a flat with no stored key is a silent no-op. Once the
      // transaction commits, observers of ble_keys query again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the borrowed statement whether or not the update succeeded.
      __preparedStmtOfSetEnabled.release(_stmt);
    }
  }

  @Override
  public void setMode(final String flatId, final boolean handsFree) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMode.acquire();
    int _argIndex = 1;
    // Same steps as setEnabled, but writes the handsFree column: true stores 1, false stores 0.
    final int _tmp = handsFree ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (flatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flatId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the borrowed statement even if the update throws.
      __preparedStmtOfSetMode.release(_stmt);
    }
  }

  @Override
  public void deleteByFlat(final String flatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFlat.acquire();
    int _argIndex = 1;
    // A null flatId binds NULL, which matches no row, so nothing is deleted.
    if (flatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flatId);
    }
    __db.beginTransaction();
    try {
      // Removes every row of the flat inside one transaction. The count is discarded, so an absent
      // flat is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFlat.release(_stmt);
    }
  }

  @Override
  public Flow<BleKeyEntity> observeByFlat(final String flatId) {
    // LIMIT 1 means at most one entity comes back, even if several rows share the flat id.
    final String _sql = "SELECT * FROM ble_keys WHERE flatId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    // Runs the query again after each change to ble_keys. Passing false means no transaction wraps
    // each run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ble_keys"}, new Callable<BleKeyEntity>() {
      @Override
      @Nullable
      public BleKeyEntity call() throws Exception {
        // Opens a fresh cursor per run and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing or renamed column throws here instead of
          // reading wrong data.
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
          final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
          final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "handsFree");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final BleKeyEntity _result;
          // When there is no matching row, moveToFirst is false and the Flow emits null for that
          // run.
          if (_cursor.moveToFirst()) {
            final String _tmpFlatId;
            if (_cursor.isNull(_cursorIndexOfFlatId)) {
              _tmpFlatId = null;
            } else {
              _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
            }
            final String _tmpKeyId;
            if (_cursor.isNull(_cursorIndexOfKeyId)) {
              _tmpKeyId = null;
            } else {
              _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
            }
            final String _tmpVendorType;
            if (_cursor.isNull(_cursorIndexOfVendorType)) {
              _tmpVendorType = null;
            } else {
              _tmpVendorType = _cursor.getString(_cursorIndexOfVendorType);
            }
            final String _tmpAesKey;
            if (_cursor.isNull(_cursorIndexOfAesKey)) {
              _tmpAesKey = null;
            } else {
              // Read back as the same text it was stored as. A SQL NULL yields a null field.
              _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            // Integer flags are read back as booleans: 0 is false, any other value, such as 1 or
            // 2, is true.
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final boolean _tmpHandsFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHandsFree);
            _tmpHandsFree = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // Arguments must follow the BleKeyEntity constructor order, which matches the insert
            // column order.
            _result = new BleKeyEntity(_tmpFlatId,_tmpKeyId,_tmpVendorType,_tmpAesKey,_tmpConfig,_tmpEnabled,_tmpHandsFree,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to Room's pool only once this Callable becomes unreachable and is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<BleKeyEntity> getPersonalBleKey() {
    // There is no WHERE and no ORDER BY, so this returns a row whatever its flat. If several flats
    // have keys, SQLite does not fix which one comes first.
    final String _sql = "SELECT * FROM ble_keys LIMIT 1";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ble_keys"}, new Callable<BleKeyEntity>() {
      @Override
      @Nullable
      public BleKeyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
          final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
          final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
          final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "handsFree");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final BleKeyEntity _result;
          // An empty table makes moveToFirst false, and the Flow then emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpFlatId;
            if (_cursor.isNull(_cursorIndexOfFlatId)) {
              _tmpFlatId = null;
            } else {
              _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
            }
            final String _tmpKeyId;
            if (_cursor.isNull(_cursorIndexOfKeyId)) {
              _tmpKeyId = null;
            } else {
              _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
            }
            final String _tmpVendorType;
            if (_cursor.isNull(_cursorIndexOfVendorType)) {
              _tmpVendorType = null;
            } else {
              _tmpVendorType = _cursor.getString(_cursorIndexOfVendorType);
            }
            final String _tmpAesKey;
            if (_cursor.isNull(_cursorIndexOfAesKey)) {
              _tmpAesKey = null;
            } else {
              _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final boolean _tmpHandsFree;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHandsFree);
            _tmpHandsFree = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new BleKeyEntity(_tmpFlatId,_tmpKeyId,_tmpVendorType,_tmpAesKey,_tmpConfig,_tmpEnabled,_tmpHandsFree,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-shot, blocking version of observeByFlat. It returns the first matching row, or null when
   * none exists.
   */
  @Override
  public BleKeyEntity getByFlat(final String flatId) {
    final String _sql = "SELECT * FROM ble_keys WHERE flatId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    // Checked after binding and before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfVendorType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorType");
      final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfHandsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "handsFree");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final BleKeyEntity _result;
      // No matching row gives null, not an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpFlatId;
        if (_cursor.isNull(_cursorIndexOfFlatId)) {
          _tmpFlatId = null;
        } else {
          _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
        }
        final String _tmpKeyId;
        if (_cursor.isNull(_cursorIndexOfKeyId)) {
          _tmpKeyId = null;
        } else {
          _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
        }
        final String _tmpVendorType;
        if (_cursor.isNull(_cursorIndexOfVendorType)) {
          _tmpVendorType = null;
        } else {
          _tmpVendorType = _cursor.getString(_cursorIndexOfVendorType);
        }
        final String _tmpAesKey;
        if (_cursor.isNull(_cursorIndexOfAesKey)) {
          _tmpAesKey = null;
        } else {
          _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final boolean _tmpHandsFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHandsFree);
        _tmpHandsFree = _tmp_1 != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new BleKeyEntity(_tmpFlatId,_tmpKeyId,_tmpVendorType,_tmpAesKey,_tmpConfig,_tmpEnabled,_tmpHandsFree,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used once, so it is released here together with the cursor.
      _statement.release();
    }
  }

  /**
   * Empty because String, boolean and long columns all map without a type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
