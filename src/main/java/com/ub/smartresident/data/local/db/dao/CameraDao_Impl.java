/*
 * Implements CameraDao over a Room database with two tables: cameras, which holds one row per
 * camera with its per-flat text and JSON columns, and camera_page_info, which holds paging
 * counters keyed by flatId. Writes go through prepared insert adapters and shared delete
 * statements, and each one runs inside its own transaction. Reads come in two forms: blocking
 * calls that query once and close their cursor, and Flow-returning calls that re-run the same
 * cursor-to-entity mapping each time the cameras table changes. Every method binds a null flat or
 * camera id as SQL NULL, and "= NULL" matches no row.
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

import com.ub.smartresident.data.local.db.entity.CameraEntity;
import com.ub.smartresident.data.local.db.entity.CameraPageInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Suppresses the unchecked and deprecation warnings that the Room helper calls in this class would
 * otherwise raise.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CameraDao_Impl implements CameraDao {
  // The database that every statement, transaction and Flow in this class runs against; it is also
  // handed to each adapter and shared statement in the constructor.
  private final RoomDatabase __db;

  // Built once and reused for every insertAll call, so the INSERT text is compiled once and only
  // the bound values change per entity.
  private final EntityInsertionAdapter<CameraEntity> __insertionAdapterOfCameraEntity;

  // The same reuse pattern as the camera adapter, applied to the single-row page info writes done
  // by setPageInfo.
  private final EntityInsertionAdapter<CameraPageInfoEntity> __insertionAdapterOfCameraPageInfoEntity;

  // A pooled DELETE that deleteByFlat acquires, binds and releases; it must be released after each
  // use so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFlat;

  // The pooled DELETE for camera_page_info, with the same acquire and release rule as the cameras
  // delete statement.
  private final SharedSQLiteStatement __preparedStmtOfDeletePageInfo;

  // Builds all four write statements up front against the given database; read queries are built
  // per call because their arguments differ each time.
  public CameraDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraEntity = new EntityInsertionAdapter<CameraEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list order fixes the bind indexes used in bind below: id is 1 and updatedAt
        // is 12. Under OR REPLACE, a row that conflicts on a unique or primary key is deleted and
        // the new row is inserted, so a repeated insert overwrites rather than fails.
        return "INSERT OR REPLACE INTO `cameras` (`id`,`cameraId`,`flatId`,`name`,`addressesJson`,`streamsJson`,`zentarixJson`,`streamMode`,`streamToWatch`,`intercomsJson`,`displayOrder`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement by position; each nullable text field becomes SQL
      // NULL instead of throwing when it is absent.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CameraEntity entity) {
        // Indexes here must match the column order in createQuery. Reordering one side without the
        // other would write values into the wrong columns without any error.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCameraId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCameraId());
        }
        if (entity.getFlatId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFlatId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getAddressesJson() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddressesJson());
        }
        if (entity.getStreamsJson() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStreamsJson());
        }
        if (entity.getZentarixJson() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getZentarixJson());
        }
        if (entity.getStreamMode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStreamMode());
        }
        if (entity.getStreamToWatch() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStreamToWatch());
        }
        if (entity.getIntercomsJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIntercomsJson());
        }
        // The two numeric fields are bound without a null check, so the entity always supplies a
        // number for displayOrder and updatedAt.
        statement.bindLong(11, entity.getDisplayOrder());
        statement.bindLong(12, entity.getUpdatedAt());
      }
    };
    // Writes the paging state for one flat; replacement on conflict lets setPageInfo act as an
    // upsert for that flat's counters.
    this.__insertionAdapterOfCameraPageInfoEntity = new EntityInsertionAdapter<CameraPageInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binds by position as flatId=1, currentPage=2 and totalCount=3, matching the bind method
        // below.
        return "INSERT OR REPLACE INTO `camera_page_info` (`flatId`,`currentPage`,`totalCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CameraPageInfoEntity entity) {
        // A null flatId is stored as NULL. Because the later lookups compare with "= ?", a row
        // stored this way cannot be found or deleted by those methods.
        if (entity.getFlatId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFlatId());
        }
        statement.bindLong(2, entity.getCurrentPage());
        statement.bindLong(3, entity.getTotalCount());
      }
    };
    // Deletes every camera row of one flat; used by deleteByFlat.
    this.__preparedStmtOfDeleteByFlat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM cameras WHERE flatId = ?";
        return _query;
      }
    };
    // Deletes the paging row of one flat; used by deletePageInfo.
    this.__preparedStmtOfDeletePageInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM camera_page_info WHERE flatId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list in one transaction, so a failure on any entity rolls back
  // the ones already written and readers never see a partial batch. An empty list commits with no
  // change.
  @Override
  public void insertAll(final List<CameraEntity> cameras) {
    // Blocking work is not allowed inside a suspending Room transaction on this thread, so this
    // check stops that case before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound and executed in list order; with duplicate keys inside the list, the
      // later entity replaces the earlier one.
      __insertionAdapterOfCameraEntity.insert(cameras);
      // Marks the transaction to commit. If insert throws first, this line is skipped and
      // endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed; it commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Upserts the single page info row for info's flat inside its own transaction.
  @Override
  public void setPageInfo(final CameraPageInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCameraPageInfoEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all cameras of a flat in one statement. A flat with no rows, or a null flatId, deletes
  // nothing and still commits.
  @Override
  public void deleteByFlat(final String flatId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement out of the pool; the finally block below gives it back even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFlat.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts; only the execution is inside it.
    if (flatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flatId);
    }
    // The delete runs in a transaction so that, under Room's invalidation tracking, observers of
    // cameras such as observeByFlat and getAll are notified when it commits.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not handed to another caller while this
      // transaction is still open.
      __preparedStmtOfDeleteByFlat.release(_stmt);
    }
  }

  // Removes the page info row of a flat, following the same acquire, bind, transact and release
  // order as deleteByFlat.
  @Override
  public void deletePageInfo(final String flatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePageInfo.acquire();
    int _argIndex = 1;
    if (flatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flatId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is dropped, so a caller cannot tell whether a row
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePageInfo.release(_stmt);
    }
  }

  // Returns a Flow that emits the flat's cameras sorted by displayOrder when collected, and again
  // each time the cameras table is invalidated by a committed write.
  @Override
  public Flow<List<CameraEntity>> observeByFlat(final String flatId) {
    final String _sql = "SELECT * FROM cameras WHERE flatId = ? ORDER BY displayOrder ASC";
    // The query is acquired and bound once here and reused by every re-run of the callable below,
    // so the bound flatId stays fixed for the whole life of this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null flatId the WHERE clause matches nothing, so each emission is an empty list.
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    // The false flag runs each query outside a transaction, and the table array lists the tables
    // whose changes trigger a new query. Only cameras is listed, so page info changes do not
    // re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"cameras"}, new Callable<List<CameraEntity>>() {
      @Override
      @NonNull
      public List<CameraEntity> call() throws Exception {
        // Runs the query on each emission; the false argument means no cancellation signal is
        // passed in.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name rather than by position, so a column order that differs
          // from the insert statement still maps correctly; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddressesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesJson");
          final int _cursorIndexOfStreamsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsJson");
          final int _cursorIndexOfZentarixJson = CursorUtil.getColumnIndexOrThrow(_cursor, "zentarixJson");
          final int _cursorIndexOfStreamMode = CursorUtil.getColumnIndexOrThrow(_cursor, "streamMode");
          final int _cursorIndexOfStreamToWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "streamToWatch");
          final int _cursorIndexOfIntercomsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "intercomsJson");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Pre-sizing to the row count avoids growing the list while it is filled; zero rows give
          // an empty list, not null.
          final List<CameraEntity> _result = new ArrayList<CameraEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CameraEntity _item;
            final String _tmpId;
            // Each text column is checked for NULL first so a stored NULL reaches the entity as a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCameraId;
            if (_cursor.isNull(_cursorIndexOfCameraId)) {
              _tmpCameraId = null;
            } else {
              _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            }
            final String _tmpFlatId;
            if (_cursor.isNull(_cursorIndexOfFlatId)) {
              _tmpFlatId = null;
            } else {
              _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddressesJson;
            if (_cursor.isNull(_cursorIndexOfAddressesJson)) {
              _tmpAddressesJson = null;
            } else {
              _tmpAddressesJson = _cursor.getString(_cursorIndexOfAddressesJson);
            }
            final String _tmpStreamsJson;
            if (_cursor.isNull(_cursorIndexOfStreamsJson)) {
              _tmpStreamsJson = null;
            } else {
              _tmpStreamsJson = _cursor.getString(_cursorIndexOfStreamsJson);
            }
            final String _tmpZentarixJson;
            if (_cursor.isNull(_cursorIndexOfZentarixJson)) {
              _tmpZentarixJson = null;
            } else {
              _tmpZentarixJson = _cursor.getString(_cursorIndexOfZentarixJson);
            }
            final String _tmpStreamMode;
            if (_cursor.isNull(_cursorIndexOfStreamMode)) {
              _tmpStreamMode = null;
            } else {
              _tmpStreamMode = _cursor.getString(_cursorIndexOfStreamMode);
            }
            final String _tmpStreamToWatch;
            if (_cursor.isNull(_cursorIndexOfStreamToWatch)) {
              _tmpStreamToWatch = null;
            } else {
              _tmpStreamToWatch = _cursor.getString(_cursorIndexOfStreamToWatch);
            }
            final String _tmpIntercomsJson;
            if (_cursor.isNull(_cursorIndexOfIntercomsJson)) {
              _tmpIntercomsJson = null;
            } else {
              _tmpIntercomsJson = _cursor.getString(_cursorIndexOfIntercomsJson);
            }
            // The two numeric columns are read without a NULL check, matching the non-null longs
            // bound on insert.
            final long _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Constructor arguments follow the table's column order. For example, a row with
            // displayOrder 3 and updatedAt 1000 becomes an entity with those two longs in the last
            // two slots.
            _item = new CameraEntity(_tmpId,_tmpCameraId,_tmpFlatId,_tmpName,_tmpAddressesJson,_tmpStreamsJson,_tmpZentarixJson,_tmpStreamMode,_tmpStreamToWatch,_tmpIntercomsJson,_tmpDisplayOrder,_tmpUpdatedAt);
            _result.add(_item);
          }
          // Rows arrive in ascending displayOrder, so the list order is the display order; ties
          // keep whatever order SQLite returns.
          return _result;
        } finally {
          // The cursor is closed on every run, but the shared query stays open for the next
          // emission.
          _cursor.close();
        }
      }

      // The query is tied to the Flow's callable, so it is returned to the pool only when the
      // callable is garbage-collected, not when one collection ends.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like observeByFlat but with no flat filter: it emits every camera of every flat, sorted only
  // by displayOrder, so cameras from different flats with equal order values are interleaved.
  @Override
  public Flow<List<CameraEntity>> getAll() {
    final String _sql = "SELECT * FROM cameras ORDER BY displayOrder ASC";
    // Zero bind arguments, since the query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits on any change to cameras, including writes for flats the caller may not display.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"cameras"}, new Callable<List<CameraEntity>>() {
      @Override
      @NonNull
      public List<CameraEntity> call() throws Exception {
        // Reuses the one acquired query on each emission; the mapping below is the same as in
        // observeByFlat.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
          final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddressesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesJson");
          final int _cursorIndexOfStreamsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsJson");
          final int _cursorIndexOfZentarixJson = CursorUtil.getColumnIndexOrThrow(_cursor, "zentarixJson");
          final int _cursorIndexOfStreamMode = CursorUtil.getColumnIndexOrThrow(_cursor, "streamMode");
          final int _cursorIndexOfStreamToWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "streamToWatch");
          final int _cursorIndexOfIntercomsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "intercomsJson");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // An empty table yields an empty list rather than null.
          final List<CameraEntity> _result = new ArrayList<CameraEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CameraEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCameraId;
            if (_cursor.isNull(_cursorIndexOfCameraId)) {
              _tmpCameraId = null;
            } else {
              _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
            }
            final String _tmpFlatId;
            if (_cursor.isNull(_cursorIndexOfFlatId)) {
              _tmpFlatId = null;
            } else {
              _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddressesJson;
            if (_cursor.isNull(_cursorIndexOfAddressesJson)) {
              _tmpAddressesJson = null;
            } else {
              _tmpAddressesJson = _cursor.getString(_cursorIndexOfAddressesJson);
            }
            final String _tmpStreamsJson;
            if (_cursor.isNull(_cursorIndexOfStreamsJson)) {
              _tmpStreamsJson = null;
            } else {
              _tmpStreamsJson = _cursor.getString(_cursorIndexOfStreamsJson);
            }
            final String _tmpZentarixJson;
            if (_cursor.isNull(_cursorIndexOfZentarixJson)) {
              _tmpZentarixJson = null;
            } else {
              _tmpZentarixJson = _cursor.getString(_cursorIndexOfZentarixJson);
            }
            final String _tmpStreamMode;
            if (_cursor.isNull(_cursorIndexOfStreamMode)) {
              _tmpStreamMode = null;
            } else {
              _tmpStreamMode = _cursor.getString(_cursorIndexOfStreamMode);
            }
            final String _tmpStreamToWatch;
            if (_cursor.isNull(_cursorIndexOfStreamToWatch)) {
              _tmpStreamToWatch = null;
            } else {
              _tmpStreamToWatch = _cursor.getString(_cursorIndexOfStreamToWatch);
            }
            final String _tmpIntercomsJson;
            if (_cursor.isNull(_cursorIndexOfIntercomsJson)) {
              _tmpIntercomsJson = null;
            } else {
              _tmpIntercomsJson = _cursor.getString(_cursorIndexOfIntercomsJson);
            }
            final long _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Uses the same column-to-constructor mapping as the other camera readers; a schema
            // change must update all four copies together.
            _item = new CameraEntity(_tmpId,_tmpCameraId,_tmpFlatId,_tmpName,_tmpAddressesJson,_tmpStreamsJson,_tmpZentarixJson,_tmpStreamMode,_tmpStreamToWatch,_tmpIntercomsJson,_tmpDisplayOrder,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back once the callable is garbage-collected, as in observeByFlat.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking, one-time read of a flat's cameras in display order; it must be called off the main
  // thread and outside a suspending transaction.
  @Override
  public List<CameraEntity> getByFlat(final String flatId) {
    final String _sql = "SELECT * FROM cameras WHERE flatId = ? ORDER BY displayOrder ASC";
    // Acquired per call and released in the finally block below, unlike the Flow variants that
    // keep their query alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    // This check comes after binding but before any database access, so a call from the wrong
    // context fails without running SQL.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddressesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesJson");
      final int _cursorIndexOfStreamsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsJson");
      final int _cursorIndexOfZentarixJson = CursorUtil.getColumnIndexOrThrow(_cursor, "zentarixJson");
      final int _cursorIndexOfStreamMode = CursorUtil.getColumnIndexOrThrow(_cursor, "streamMode");
      final int _cursorIndexOfStreamToWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "streamToWatch");
      final int _cursorIndexOfIntercomsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "intercomsJson");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // A flat with no cameras, or a null flatId, returns an empty list.
      final List<CameraEntity> _result = new ArrayList<CameraEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CameraEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCameraId;
        if (_cursor.isNull(_cursorIndexOfCameraId)) {
          _tmpCameraId = null;
        } else {
          _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        }
        final String _tmpFlatId;
        if (_cursor.isNull(_cursorIndexOfFlatId)) {
          _tmpFlatId = null;
        } else {
          _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddressesJson;
        if (_cursor.isNull(_cursorIndexOfAddressesJson)) {
          _tmpAddressesJson = null;
        } else {
          _tmpAddressesJson = _cursor.getString(_cursorIndexOfAddressesJson);
        }
        final String _tmpStreamsJson;
        if (_cursor.isNull(_cursorIndexOfStreamsJson)) {
          _tmpStreamsJson = null;
        } else {
          _tmpStreamsJson = _cursor.getString(_cursorIndexOfStreamsJson);
        }
        final String _tmpZentarixJson;
        if (_cursor.isNull(_cursorIndexOfZentarixJson)) {
          _tmpZentarixJson = null;
        } else {
          _tmpZentarixJson = _cursor.getString(_cursorIndexOfZentarixJson);
        }
        final String _tmpStreamMode;
        if (_cursor.isNull(_cursorIndexOfStreamMode)) {
          _tmpStreamMode = null;
        } else {
          _tmpStreamMode = _cursor.getString(_cursorIndexOfStreamMode);
        }
        final String _tmpStreamToWatch;
        if (_cursor.isNull(_cursorIndexOfStreamToWatch)) {
          _tmpStreamToWatch = null;
        } else {
          _tmpStreamToWatch = _cursor.getString(_cursorIndexOfStreamToWatch);
        }
        final String _tmpIntercomsJson;
        if (_cursor.isNull(_cursorIndexOfIntercomsJson)) {
          _tmpIntercomsJson = null;
        } else {
          _tmpIntercomsJson = _cursor.getString(_cursorIndexOfIntercomsJson);
        }
        final long _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new CameraEntity(_tmpId,_tmpCameraId,_tmpFlatId,_tmpName,_tmpAddressesJson,_tmpStreamsJson,_tmpZentarixJson,_tmpStreamMode,_tmpStreamToWatch,_tmpIntercomsJson,_tmpDisplayOrder,_tmpUpdatedAt);
        _result.add(_item);
      }
      // The result is built fully before the cursor closes, so it does not depend on the cursor
      // afterwards.
      return _result;
    } finally {
      // Closing first and then releasing returns the query to the pool only after its cursor is
      // gone; both run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single camera by cameraId across all flats, returning null when none matches.
  @Override
  public CameraEntity getByCameraId(final String cameraId) {
    // With no ORDER BY, if several flats store the same cameraId, which row LIMIT 1 returns is not
    // fixed by this query.
    final String _sql = "SELECT * FROM cameras WHERE cameraId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cameraId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cameraId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
      final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddressesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addressesJson");
      final int _cursorIndexOfStreamsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "streamsJson");
      final int _cursorIndexOfZentarixJson = CursorUtil.getColumnIndexOrThrow(_cursor, "zentarixJson");
      final int _cursorIndexOfStreamMode = CursorUtil.getColumnIndexOrThrow(_cursor, "streamMode");
      final int _cursorIndexOfStreamToWatch = CursorUtil.getColumnIndexOrThrow(_cursor, "streamToWatch");
      final int _cursorIndexOfIntercomsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "intercomsJson");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final CameraEntity _result;
      // A missing camera and a null cameraId both leave the cursor empty and lead to null, so
      // callers must handle null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCameraId;
        if (_cursor.isNull(_cursorIndexOfCameraId)) {
          _tmpCameraId = null;
        } else {
          _tmpCameraId = _cursor.getString(_cursorIndexOfCameraId);
        }
        final String _tmpFlatId;
        if (_cursor.isNull(_cursorIndexOfFlatId)) {
          _tmpFlatId = null;
        } else {
          _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddressesJson;
        if (_cursor.isNull(_cursorIndexOfAddressesJson)) {
          _tmpAddressesJson = null;
        } else {
          _tmpAddressesJson = _cursor.getString(_cursorIndexOfAddressesJson);
        }
        final String _tmpStreamsJson;
        if (_cursor.isNull(_cursorIndexOfStreamsJson)) {
          _tmpStreamsJson = null;
        } else {
          _tmpStreamsJson = _cursor.getString(_cursorIndexOfStreamsJson);
        }
        final String _tmpZentarixJson;
        if (_cursor.isNull(_cursorIndexOfZentarixJson)) {
          _tmpZentarixJson = null;
        } else {
          _tmpZentarixJson = _cursor.getString(_cursorIndexOfZentarixJson);
        }
        final String _tmpStreamMode;
        if (_cursor.isNull(_cursorIndexOfStreamMode)) {
          _tmpStreamMode = null;
        } else {
          _tmpStreamMode = _cursor.getString(_cursorIndexOfStreamMode);
        }
        final String _tmpStreamToWatch;
        if (_cursor.isNull(_cursorIndexOfStreamToWatch)) {
          _tmpStreamToWatch = null;
        } else {
          _tmpStreamToWatch = _cursor.getString(_cursorIndexOfStreamToWatch);
        }
        final String _tmpIntercomsJson;
        if (_cursor.isNull(_cursorIndexOfIntercomsJson)) {
          _tmpIntercomsJson = null;
        } else {
          _tmpIntercomsJson = _cursor.getString(_cursorIndexOfIntercomsJson);
        }
        final long _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getLong(_cursorIndexOfDisplayOrder);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new CameraEntity(_tmpId,_tmpCameraId,_tmpFlatId,_tmpName,_tmpAddressesJson,_tmpStreamsJson,_tmpZentarixJson,_tmpStreamMode,_tmpStreamToWatch,_tmpIntercomsJson,_tmpDisplayOrder,_tmpUpdatedAt);
      } else {
        // No match gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the stored paging counters of one flat, or null when setPageInfo has never been called
  // for it or its row was deleted.
  @Override
  public CameraPageInfoEntity getPageInfo(final String flatId) {
    // No LIMIT is used, and the code reads only the first row if several match.
    final String _sql = "SELECT * FROM camera_page_info WHERE flatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
      final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final CameraPageInfoEntity _result;
      // Only the first row is mapped; an empty result means there is no paging state for this
      // flat.
      if (_cursor.moveToFirst()) {
        final String _tmpFlatId;
        if (_cursor.isNull(_cursorIndexOfFlatId)) {
          _tmpFlatId = null;
        } else {
          _tmpFlatId = _cursor.getString(_cursorIndexOfFlatId);
        }
        final int _tmpCurrentPage;
        // Both counters are read as ints, although they are bound with bindLong on insert.
        _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        _result = new CameraPageInfoEntity(_tmpFlatId,_tmpCurrentPage,_tmpTotalCount);
      } else {
        // Null here is the "nothing stored" signal, distinct from a stored row whose counters are
        // both 0.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many cameras are stored for one flat, counted in SQL without building any
  // entities.
  @Override
  public int countByFlat(final String flatId) {
    // COUNT(*) always yields exactly one row, 0 when nothing matches, including a null flatId.
    final String _sql = "SELECT COUNT(*) FROM cameras WHERE flatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (flatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is the first and only column of that single row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A fallback for an empty cursor, which a plain COUNT(*) query does not produce.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO depends on for its columns.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column is stored as a plain string or integer and needs no conversion.
    return Collections.emptyList();
  }
}
