package com.ub.smartresident.data.local.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ub.smartresident.data.local.db.entity.NewsReadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the news_read table. observeReadNewsIds re-queries whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsReadDao_Impl implements NewsReadDao {
  private static final String READ_IDS = "SELECT newsId FROM news_read";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsReadEntity> __insertionAdapterOfNewsReadEntity;

  public NewsReadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsReadEntity = new EntityInsertionAdapter<NewsReadEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `news_read` (`newsId`,`readAt`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsReadEntity entity) {
        statement.bindString(1, entity.getNewsId());
        statement.bindLong(2, entity.getReadAt());
      }
    };
  }

  @Override
  public void markAsRead(final NewsReadEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsReadEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getReadNewsIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(READ_IDS, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readIds(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<String>> observeReadNewsIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(READ_IDS, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"news_read"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readIds(_cursor);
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

  private static List<String> readIds(final Cursor _cursor) {
    final List<String> _result = new ArrayList<String>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
    }
    return _result;
  }
}
