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

import com.ub.smartresident.data.local.db.entity.NewsEntity;
import com.ub.smartresident.data.local.db.entity.NewsPageInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the news and news_page_info tables. The observe methods return Flows that
 * re-query whenever the news table changes; the others block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  private static final String NEWS_BY_FLAT = "SELECT * FROM news WHERE flatId = ? AND isBanner = 0 ORDER BY createdAt DESC";

  private static final String BANNERS_BY_FLAT = "SELECT * FROM news WHERE flatId = ? AND isBanner = 1 ORDER BY createdAt DESC";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  private final EntityInsertionAdapter<NewsPageInfoEntity> __insertionAdapterOfNewsPageInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFlat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBannersByFlat;

  private final SharedSQLiteStatement __preparedStmtOfDeletePageInfo;

  public NewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news` (`id`,`newsId`,`flatId`,`theme`,`message`,`imageUrl`,`createdBy`,`createdAt`,`updatedAt`,`isBanner`,`deeplink`,`deeplinkText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getNewsId());
        statement.bindString(3, entity.getFlatId());
        statement.bindString(4, entity.getTheme());
        bindNullable(statement, 5, entity.getMessage());
        bindNullable(statement, 6, entity.getImageUrl());
        bindNullable(statement, 7, entity.getCreatedBy());
        statement.bindLong(8, entity.getCreatedAt());
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUpdatedAt());
        }
        statement.bindLong(10, entity.isBanner() ? 1 : 0);
        bindNullable(statement, 11, entity.getDeeplink());
        bindNullable(statement, 12, entity.getDeeplinkText());
      }
    };
    this.__insertionAdapterOfNewsPageInfoEntity = new EntityInsertionAdapter<NewsPageInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news_page_info` (`flatId`,`currentPage`,`totalCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsPageInfoEntity entity) {
        statement.bindString(1, entity.getFlatId());
        statement.bindLong(2, entity.getCurrentPage());
        statement.bindLong(3, entity.getTotalCount());
      }
    };
    this.__preparedStmtOfDeleteByFlat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM news WHERE flatId = ?";
      }
    };
    this.__preparedStmtOfDeleteBannersByFlat = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM news WHERE flatId = ? AND isBanner = 1";
      }
    };
    this.__preparedStmtOfDeletePageInfo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM news_page_info WHERE flatId = ?";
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
  public void insertAll(final List<NewsEntity> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsEntity.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setPageInfo(final NewsPageInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsPageInfoEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByFlat(final String flatId) {
    execute(__preparedStmtOfDeleteByFlat, flatId);
  }

  @Override
  public void deleteBannersByFlat(final String flatId) {
    execute(__preparedStmtOfDeleteBannersByFlat, flatId);
  }

  @Override
  public void deletePageInfo(final String flatId) {
    execute(__preparedStmtOfDeletePageInfo, flatId);
  }

  private void execute(final SharedSQLiteStatement shared, final String flatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    bindNullable(_stmt, 1, flatId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  @Override
  public Flow<List<NewsEntity>> observeByFlat(final String flatId) {
    return observe(NEWS_BY_FLAT, flatId);
  }

  @Override
  public Flow<List<NewsEntity>> observeBannersByFlat(final String flatId) {
    return observe(BANNERS_BY_FLAT, flatId);
  }

  private Flow<List<NewsEntity>> observe(final String _sql, final String flatId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindNullable(_statement, 1, flatId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"news"}, new Callable<List<NewsEntity>>() {
      @Override
      @NonNull
      public List<NewsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readNews(_cursor);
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
  public List<NewsEntity> getByFlat(final String flatId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(NEWS_BY_FLAT, 1);
    bindNullable(_statement, 1, flatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readNews(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<NewsEntity> readNews(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
    final int _cursorIndexOfFlatId = CursorUtil.getColumnIndexOrThrow(_cursor, "flatId");
    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final int _cursorIndexOfIsBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanner");
    final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
    final int _cursorIndexOfDeeplinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplinkText");
    final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new NewsEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfNewsId),
          _cursor.getString(_cursorIndexOfFlatId), _cursor.getString(_cursorIndexOfTheme),
          _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage),
          _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl),
          _cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy),
          _cursor.getLong(_cursorIndexOfCreatedAt),
          _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt),
          _cursor.getInt(_cursorIndexOfIsBanner) != 0,
          _cursor.isNull(_cursorIndexOfDeeplink) ? null : _cursor.getString(_cursorIndexOfDeeplink),
          _cursor.isNull(_cursorIndexOfDeeplinkText) ? null : _cursor.getString(_cursorIndexOfDeeplinkText)));
    }
    return _result;
  }

  @Override
  public NewsPageInfoEntity getPageInfo(final String flatId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM news_page_info WHERE flatId = ?", 1);
    bindNullable(_statement, 1, flatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return new NewsPageInfoEntity(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "flatId")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount")));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByFlat(final String flatId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM news WHERE flatId = ? AND isBanner = 0", 1);
    bindNullable(_statement, 1, flatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
