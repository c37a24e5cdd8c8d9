/*
 * Room-backed AccessPointDao over two tables, access_points and access_point_page_info. Writes go
 * through insertion adapters that use INSERT OR REPLACE, and deletes reuse shared prepared
 * statements; each write runs in its own transaction. Reads map cursor columns by name into
 * AccessPointEntity or AccessPointPageInfoEntity, and access points are ordered by displayOrder
 * ascending. The two Flow methods re-run their query whenever access_points changes, while the
 * other reads run once, blocking, on the calling thread.
 */
package com.ub.smartresident.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ub.smartresident.data.local.db.entity.AccessPointEntity;
import com.ub.smartresident.data.local.db.entity.AccessPointPageInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessPointDao_Impl implements AccessPointDao {
  // The database that every statement, query and transaction in this class goes through.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll; it binds twelve columns in the order of
  // its column list.
  private final EntityInsertionAdapter<AccessPointEntity> __insertionAdapterOfAccessPointEntity;

  private final EntityInsertionAdapter<AccessPointPageInfoEntity> __insertionAdapterOfAccessPointPageInfoEntity;

  // Shared statements compile their DELETE once and are borrowed with acquire() and returned with
  // release() around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFlatAndCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeletePageInfo;

  public AccessPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessPointEntity = new EntityInsertionAdapter<AccessPointEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key or unique constraint is deleted
        // and rewritten, not rejected.
        return "INSERT OR REPLACE INTO `access_points` (`id`,`panelId`,`flatId`,`category`,`lockNumber`,`name`,`isPermanentlyOpen`,`panelName`,`addressesJson`,`cameraId`,`displayOrder`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccessPointEntity entity) {
        // Each nullable String field is bound as SQL NULL when absent, instead of failing on
        // bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPanelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPanelId());
        }
        if (entity.getFlatId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFlatId());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory());
        }
        // lockNumber is a primitive, so it is bound directly with no null check.
        statement.bindLong(5, entity.getLockNumber());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        // The boolean is stored as an integer, true as 1 and false as 0; the readers turn any
        // non-zero value back into true.
        final int _tmp = entity.isPermanentlyOpen() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getPanelName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPanelName());
        }
        if (entity.getAddressesJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddressesJson());
        }
        if (entity.getCameraId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCameraId());
        }
        // displayOrder and updatedAt are bound as 64-bit integers; displayOrder is the sort key
        // for every access-point read.
        statement.bindLong(11, entity.getDisplayOrder());
        statement.bindLong(12, entity.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfAccessPointPageInfoEntity = new EntityInsertionAdapter<AccessPointPageInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Page info has five columns; a second setPageInfo with the same key replaces the earlier
        // row.
        return "INSERT OR REPLACE INTO `access_point_page_info` (`id`,`flatId`,`category`,`currentPage`,`totalCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccessPointPageInfoEntity entity) {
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
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        // currentPage and totalCount are primitives and are bound without null checks.
        statement.bindLong(4, entity.getCurrentPage());
        statement.bindLong(5, entity.getTotalCount());
      }
    };
    this.__preparedStmtOfDeleteByFlatAndCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding NULL for either argument matches no rows, because in SQL "= NULL" is never true,
        // so such a call deletes nothing.
        final String _query = "DELETE FROM access_points WHERE flatId = ? AND category = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePageInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the page-info row for one id; an unknown id simply affects zero rows.
        final String _query = "DELETE FROM access_point_page_info WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AccessPointEntity> items) {
    // Throws if this blocking method is called from inside a suspending Room transaction, where it
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // The list is inserted inside one transaction, so it is all-or-nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls everything back. An empty list
    // commits with nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessPointEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setPageInfo(final AccessPointPageInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single replace runs in its own transaction; when it succeeds, observers of
      // access_point_page_info are notified.
      __insertionAdapterOfAccessPointPageInfoEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByFlatAndCategory(final String flatId, final String category) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block returns it even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFlatAndCategory.acquire();
    int _argIndex = 1;
    // Parameters are bound before the transaction opens; index 1 is flatId and index 2 is
    // category, matching the ? order in the SQL.
    if (flatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flatId);
    }
    _argIndex = 2;
    if (category == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned only once the delete has
      // finished or rolled back.
      __preparedStmtOfDeleteByFlatAndCategory.release(_stmt);
    }
  }

  @Override
  public void deletePageInfo(final String id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release pattern as deleteByFlatAndCategory, with a single
    // parameter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageInfo.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePageInfo.release(_stmt);
    }
  }

  // The arguments are bound once, when the Flow is built, and every later emission re-runs that
  // same bound query.
  @Override
  public Flow<List<AccessPointEntity>> observeByFlatAndCategory(final String flatId,
      final String category) {
    final String _sql = "SELECT * FROM access_points WHERE flatId = ? AND category = ? ORDER BY displayOrder ASC";
    // Takes a pooled query holder sized for two arguments; it is released only by the Callable's
    // finalize below, because the Flow may reuse it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // false means the query does not run inside a transaction. Only access_points is watched, so
    // page-info changes never trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"access_points"}, new Callable<List<AccessPointEntity>>() {
      @Override
      public List<AccessPointEntity> call() throws Exception {
        // Each emission opens a new cursor on the shared statement; the cursor is closed in
        // finally while the statement stays bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per run, so their physical order does not matter; a
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "panelId");
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lockNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsPermanentlyOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPermanentlyOpen");
          final int _cursorIndexOfPanelName = CursorUtil.getColumnIndexOrThrow(_cursor, "panelName");
          final int _cursorIndexOfAddressesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesJson");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count; with no matching rows the Flow emits an empty
          // list, not null.
          final List<AccessPointEntity> _result = new ArrayList<AccessPointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccessPointEntity _item;
            final String _tmpId;
            // Nullable text columns become null fields rather than throwing on getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPanelId;
            if (_cursor.isNull(_cursorIndexOfPanelId)) {
              _tmpPanelId = null;
            } else {
              _tmpPanelId = _cursor.getString(_cursorIndexOfPanelId);
            }
            final String _tmpFlatId;
            if (_cursor.isNull(_cursorIndexOfFlatId)) {
              _tmpFlatId = null;
            } else {
              _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpLockNumber;
            _tmpLockNumber = _cursor.getInt(_cursorIndexOfLockNumber);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsPermanentlyOpen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPermanentlyOpen);
            // Reverses the 1/0 encoding used by the insert adapter, for example 1 becomes true and
            // 0 becomes false.
            _tmpIsPermanentlyOpen = _tmp != 0;
            final String _tmpPanelName;
            if (_cursor.isNull(_cursorIndexOfPanelName)) {
              _tmpPanelName = null;
            } else {
              _tmpPanelName = _cursor.getString(_cursorIndexOfPanelName);
            }
            final String _tmpAddressesJson;
            if (_cursor.isNull(_cursorIndexOfAddressesJson)) {
              _tmpAddressesJson = null;
            } else {
              _tmpAddressesJson = _cursor.getString(_cursorIndexOfAddressesJson);
            }
            final String _tmpCameraId;
            if (_cursor.isNull(_cursorIndexOfCameraId)) {
              _tmpCameraId = null;
            } else {
              _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            }
            final long _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The arguments follow the entity constructor's parameter order, which matches the
            // insert column order.
            _item = new AccessPointEntity(_tmpId,_tmpPanelId,_tmpFlatId,_tmpCategory,_tmpLockNumber,_tmpName,_tmpIsPermanentlyOpen,_tmpPanelName,_tmpAddressesJson,_tmpCameraId,_tmpDisplayOrder,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this Callable is garbage-collected,
      // because the Flow may call it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AccessPointEntity>> getAll() {
    // This query has no arguments, so the pooled statement is acquired with zero bind slots.
    final String _sql = "SELECT * FROM access_points ORDER BY displayOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the whole table again, re-sorted, after every change to access_points.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"access_points"}, new Callable<List<AccessPointEntity>>() {
      @Override
      public List<AccessPointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "panelId");
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lockNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsPermanentlyOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPermanentlyOpen");
          final int _cursorIndexOfPanelName = CursorUtil.getColumnIndexOrThrow(_cursor, "panelName");
          final int _cursorIndexOfAddressesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesJson");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<AccessPointEntity> _result = new ArrayList<AccessPointEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccessPointEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPanelId;
            if (_cursor.isNull(_cursorIndexOfPanelId)) {
              _tmpPanelId = null;
            } else {
              _tmpPanelId = _cursor.getString(_cursorIndexOfPanelId);
            }
            final String _tmpFlatId;
            if (_cursor.isNull(_cursorIndexOfFlatId)) {
              _tmpFlatId = null;
            } else {
              _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpLockNumber;
            _tmpLockNumber = _cursor.getInt(_cursorIndexOfLockNumber);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpIsPermanentlyOpen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPermanentlyOpen);
            _tmpIsPermanentlyOpen = _tmp != 0;
            final String _tmpPanelName;
            if (_cursor.isNull(_cursorIndexOfPanelName)) {
              _tmpPanelName = null;
            } else {
              _tmpPanelName = _cursor.getString(_cursorIndexOfPanelName);
            }
            final String _tmpAddressesJson;
            if (_cursor.isNull(_cursorIndexOfAddressesJson)) {
              _tmpAddressesJson = null;
            } else {
              _tmpAddressesJson = _cursor.getString(_cursorIndexOfAddressesJson);
            }
            final String _tmpCameraId;
            if (_cursor.isNull(_cursorIndexOfCameraId)) {
              _tmpCameraId = null;
            } else {
              _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            }
            final long _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new AccessPointEntity(_tmpId,_tmpPanelId,_tmpFlatId,_tmpCategory,_tmpLockNumber,_tmpName,_tmpIsPermanentlyOpen,_tmpPanelName,_tmpAddressesJson,_tmpCameraId,_tmpDisplayOrder,_tmpUpdatedAt);
            _result.add(_item);
          }
          // An empty table yields an empty list.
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

  // Blocking, one-shot version of observeByFlatAndCategory: same SQL and mapping, but it runs on
  // the caller's thread and returns once.
  @Override
  public List<AccessPointEntity> getByFlatAndCategory(final String flatId, final String category) {
    final String _sql = "SELECT * FROM access_points WHERE flatId = ? AND category = ? ORDER BY displayOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Checked after binding but before querying, so a misuse inside a suspending transaction fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPanelId = CursorUtil.getColumnIndexOrThrow(_cursor, "panelId");
      final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lockNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsPermanentlyOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPermanentlyOpen");
      final int _cursorIndexOfPanelName = CursorUtil.getColumnIndexOrThrow(_cursor, "panelName");
      final int _cursorIndexOfAddressesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesJson");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<AccessPointEntity> _result = new ArrayList<AccessPointEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AccessPointEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPanelId;
        if (_cursor.isNull(_cursorIndexOfPanelId)) {
          _tmpPanelId = null;
        } else {
          _tmpPanelId = _cursor.getString(_cursorIndexOfPanelId);
        }
        final String _tmpFlatId;
        if (_cursor.isNull(_cursorIndexOfFlatId)) {
          _tmpFlatId = null;
        } else {
          _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpLockNumber;
        _tmpLockNumber = _cursor.getInt(_cursorIndexOfLockNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpIsPermanentlyOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPermanentlyOpen);
        _tmpIsPermanentlyOpen = _tmp != 0;
        final String _tmpPanelName;
        if (_cursor.isNull(_cursorIndexOfPanelName)) {
          _tmpPanelName = null;
        } else {
          _tmpPanelName = _cursor.getString(_cursorIndexOfPanelName);
        }
        final String _tmpAddressesJson;
        if (_cursor.isNull(_cursorIndexOfAddressesJson)) {
          _tmpAddressesJson = null;
        } else {
          _tmpAddressesJson = _cursor.getString(_cursorIndexOfAddressesJson);
        }
        final String _tmpCameraId;
        if (_cursor.isNull(_cursorIndexOfCameraId)) {
          _tmpCameraId = null;
        } else {
          _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        }
        final long _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new AccessPointEntity(_tmpId,_tmpPanelId,_tmpFlatId,_tmpCategory,_tmpLockNumber,_tmpName,_tmpIsPermanentlyOpen,_tmpPanelName,_tmpAddressesJson,_tmpCameraId,_tmpDisplayOrder,_tmpUpdatedAt);
        _result.add(_item);
      }
      // Returns an empty list when nothing matches, including when either argument is null.
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it is returned to the pool together with the
      // cursor close.
      _statement.release();
    }
  }

  @Override
  public AccessPointPageInfoEntity getPageInfo(final String id) {
    final String _sql = "SELECT * FROM access_point_page_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final AccessPointPageInfoEntity _result;
      // Only the first row is read; if no row matches the id, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpCurrentPage;
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        // Five columns map into the entity in the same order the page-info insert binds them.
        _result = new AccessPointPageInfoEntity(_tmpId,_tmpFlatId,_tmpCategory,_tmpCurrentPage,_tmpTotalCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByFlatAndCategory(final String flatId, final String category) {
    // Counts matching rows without loading them; a null argument counts zero rows for the same
    // reason it matches nothing in the delete.
    final String _sql = "SELECT COUNT(*) FROM access_points WHERE flatId = ? AND category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces exactly one row, so the 0 branch is only a fallback for an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        // The single unnamed result column is read by index 0 rather than by name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No TypeConverters are needed, since every column maps to a String, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
