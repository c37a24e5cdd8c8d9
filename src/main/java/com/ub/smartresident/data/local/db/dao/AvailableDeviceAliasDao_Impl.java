/*
 * Stores and reads per-flat alias rows through Room. The constructor builds one insertion adapter
 * and one shared delete statement, and every later call reuses them. Writes run inside a
 * transaction that commits only if the statement completes, so a failure leaves the table
 * unchanged. Both read paths bind the flat id the same way and build an AvailableDeviceAliasEntity
 * from each cursor row, column by column. They differ in when the bound query is released. A null
 * flat id is bound as SQL NULL, which equals nothing, so reads then return an empty list and
 * deletes remove no rows.
 */
package com.ub.smartresident.data.local.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ub.smartresident.data.local.db.entity.AvailableDeviceAliasEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the available_device_alias table. The write methods and getByFlat block the
 * calling thread, while observeByFlat returns a Flow that re-queries whenever the table changes.
 */
public final class AvailableDeviceAliasDao_Impl implements AvailableDeviceAliasDao {
  /**
   * Database that every statement and transaction runs against. Its change tracking also re-runs
   * the query behind observeByFlat.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once, then binds and executes it once per entity for every insertAll call.
   */
  private final EntityInsertionAdapter<AvailableDeviceAliasEntity> __insertionAdapterOfAvailableDeviceAliasEntity;

  /**
   * One compiled delete shared across calls. Each acquire in deleteByFlat must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFlat;

  public AvailableDeviceAliasDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableDeviceAliasEntity = new EntityInsertionAdapter<AvailableDeviceAliasEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a primary or unique
        // key replaces it instead of failing, so inserting the same aliases again acts as an
        // update.
        return "INSERT OR REPLACE INTO `available_device_alias` (`id`,`flatId`,`alias`,`sortOrder`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list in createQuery: id 1, flatId 2, alias
      // 3, sortOrder 4, updatedAt 5. Reordering one side without the other stores values in the
      // wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AvailableDeviceAliasEntity entity) {
        // Text fields are checked first because bindString does not accept null. A null field is
        // stored as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFlatId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFlatId());
        }
        if (entity.getAlias() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlias());
        }
        // sortOrder and updatedAt are bound directly as integers, with no null check.
        statement.bindLong(4, entity.getSortOrder());
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteByFlat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM available_device_alias WHERE flatId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AvailableDeviceAliasEntity> items) {
    // Refuses to run while the thread is inside a suspending Room transaction, because this method
    // blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction. If the third of five rows throws,
      // setTransactionSuccessful is skipped, endTransaction rolls back, and none of the five
      // remain. An empty list commits an empty transaction.
      __insertionAdapterOfAvailableDeviceAliasEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByFlat(final String flatId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. The finally block returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFlat.acquire();
    int _argIndex = 1;
    if (flatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flatId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting a flat that has no aliases is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFlat.release(_stmt);
    }
  }

  @Override
  public Flow<List<AvailableDeviceAliasEntity>> observeByFlat(final String flatId) {
    final String _sql = "SELECT * FROM available_device_alias WHERE flatId = ? ORDER BY sortOrder ASC";
    // The bound query lives as long as the Flow and runs again on each table change. It is
    // therefore released in finalize below, not after a single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    // Re-runs call whenever available_device_alias changes; false means each query runs without
    // a wrapping transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"available_device_alias"}, new Callable<List<AvailableDeviceAliasEntity>>() {
      @Override
      @NonNull
      public List<AvailableDeviceAliasEntity> call() throws Exception {
        // Opens a fresh cursor on every run and closes it in finally. Passing null means there is
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing or renamed column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count. Zero rows give an empty list, never null.
          final List<AvailableDeviceAliasEntity> _result = new ArrayList<AvailableDeviceAliasEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailableDeviceAliasEntity _item;
            final String _tmpId;
            // A SQL NULL in a text column comes back as Java null, not as a string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFlatId;
            if (_cursor.isNull(_cursorIndexOfFlatId)) {
              _tmpFlatId = null;
            } else {
              _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Arguments must follow the entity constructor order: id, flatId, alias, sortOrder,
            // updatedAt.
            _item = new AvailableDeviceAliasEntity(_tmpId,_tmpFlatId,_tmpAlias,_tmpSortOrder,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query to Room's pool only once this Callable is no longer reachable and gets
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AvailableDeviceAliasEntity> getByFlat(final String flatId) {
    // Uses the same SQL and mapping as observeByFlat but runs once, blocking the calling thread.
    // Rows with equal sortOrder come back in an order SQLite does not fix.
    final String _sql = "SELECT * FROM available_device_alias WHERE flatId = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    // Checked after binding and before any database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<AvailableDeviceAliasEntity> _result = new ArrayList<AvailableDeviceAliasEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AvailableDeviceAliasEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFlatId;
        if (_cursor.isNull(_cursorIndexOfFlatId)) {
          _tmpFlatId = null;
        } else {
          _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new AvailableDeviceAliasEntity(_tmpId,_tmpFlatId,_tmpAlias,_tmpSortOrder,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used once, so it is released together with the cursor.
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to String, int or long, none of which needs a type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
