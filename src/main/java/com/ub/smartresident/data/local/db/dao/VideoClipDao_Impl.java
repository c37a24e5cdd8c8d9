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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ub.smartresident.data.local.db.entity.VideoClipEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the video_clips table. The observe methods return Flows that re-query whenever
 * the table changes; the others block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoClipDao_Impl implements VideoClipDao {
  private static final String READY_BY_CAMERA = "SELECT * FROM video_clips WHERE cameraId = ? AND status = 'READY' ORDER BY startTime DESC";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoClipEntity> __insertionAdapterOfVideoClipEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByExportId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMetadata;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public VideoClipDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoClipEntity = new EntityInsertionAdapter<VideoClipEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_clips` (`exportId`,`cameraId`,`startTime`,`endTime`,`createdAt`,`status`,`videoUrl`,`previewUrl`,`fileSizeBytes`,`durationSec`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoClipEntity entity) {
        bindNullable(statement, 1, entity.getExportId());
        bindNullable(statement, 2, entity.getCameraId());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        statement.bindLong(5, entity.getCreatedAt());
        bindNullable(statement, 6, entity.getStatus());
        bindNullable(statement, 7, entity.getVideoUrl());
        bindNullable(statement, 8, entity.getPreviewUrl());
        statement.bindLong(9, entity.getFileSizeBytes());
        statement.bindLong(10, entity.getDurationSec());
      }
    };
    this.__preparedStmtOfDeleteByExportId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM video_clips WHERE exportId = ?";
      }
    };
    this.__preparedStmtOfUpdateMetadata = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE video_clips SET status = ?, videoUrl = ?, previewUrl = ?, fileSizeBytes = ?, durationSec = ? WHERE exportId = ?";
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM video_clips WHERE createdAt < ?";
      }
    };
  }

  private static void bindNullable(final SupportSQLiteProgram statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final VideoClipEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoClipEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByExportId(final String exportId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByExportId.acquire();
    bindNullable(_stmt, 1, exportId);
    execute(__preparedStmtOfDeleteByExportId, _stmt);
  }

  @Override
  public void updateMetadata(final String exportId, final String status, final String videoUrl,
      final String previewUrl, final long fileSizeBytes, final long durationSec) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMetadata.acquire();
    bindNullable(_stmt, 1, status);
    bindNullable(_stmt, 2, videoUrl);
    bindNullable(_stmt, 3, previewUrl);
    _stmt.bindLong(4, fileSizeBytes);
    _stmt.bindLong(5, durationSec);
    bindNullable(_stmt, 6, exportId);
    execute(__preparedStmtOfUpdateMetadata, _stmt);
  }

  @Override
  public int deleteOlderThan(final long thresholdMs) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    _stmt.bindLong(1, thresholdMs);
    return execute(__preparedStmtOfDeleteOlderThan, _stmt);
  }

  private int execute(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  @Override
  public Flow<List<VideoClipEntity>> observeByCamera(final String cameraId) {
    return observe("SELECT * FROM video_clips WHERE cameraId = ? ORDER BY startTime DESC", cameraId);
  }

  @Override
  public Flow<List<VideoClipEntity>> observeReadyByCamera(final String cameraId) {
    return observe(READY_BY_CAMERA, cameraId);
  }

  private Flow<List<VideoClipEntity>> observe(final String _sql, final String cameraId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindNullable(_statement, 1, cameraId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"video_clips"}, new Callable<List<VideoClipEntity>>() {
      @Override
      @NonNull
      public List<VideoClipEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readClips(_cursor);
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

  @Override
  public List<VideoClipEntity> getByCamera(final String cameraId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(READY_BY_CAMERA, 1);
    bindNullable(_statement, 1, cameraId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readClips(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByCamera(final String cameraId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM video_clips WHERE cameraId = ? AND status = 'READY'", 1);
    bindNullable(_statement, 1, cameraId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<VideoClipEntity> readClips(final Cursor _cursor) {
    final int _cursorIndexOfExportId = CursorUtil.getColumnIndexOrThrow(_cursor, "exportId");
    final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
    final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
    final int _cursorIndexOfFileSizeBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSizeBytes");
    final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSec");
    final List<VideoClipEntity> _result = new ArrayList<VideoClipEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new VideoClipEntity(_cursor.getString(_cursorIndexOfExportId), _cursor.getString(_cursorIndexOfCameraId),
          _cursor.getLong(_cursorIndexOfStartTime), _cursor.getLong(_cursorIndexOfEndTime),
          _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfStatus),
          _cursor.isNull(_cursorIndexOfVideoUrl) ? null : _cursor.getString(_cursorIndexOfVideoUrl),
          _cursor.isNull(_cursorIndexOfPreviewUrl) ? null : _cursor.getString(_cursorIndexOfPreviewUrl),
          _cursor.getLong(_cursorIndexOfFileSizeBytes), _cursor.getLong(_cursorIndexOfDurationSec)));
    }
    return _result;
  }
}
