package com.ub.smartresident.data.local.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ub.smartresident.data.local.db.entity.ResidentFlatEntity;
import com.ub.smartresident.data.local.db.entity.SelectedFlatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the resident_flat_data and selected_flat tables. Every method blocks the calling
 * thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResidentFlatDao_Impl implements ResidentFlatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResidentFlatEntity> __insertionAdapterOfResidentFlatEntity;

  private final EntityInsertionAdapter<SelectedFlatEntity> __insertionAdapterOfSelectedFlatEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearSelected;

  public ResidentFlatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResidentFlatEntity = new EntityInsertionAdapter<ResidentFlatEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `resident_flat_data` (`companyId`,`companyName`,`partsJson`,`buildingsJson`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ResidentFlatEntity entity) {
        statement.bindString(1, entity.getCompanyId());
        statement.bindString(2, entity.getCompanyName());
        statement.bindString(3, entity.getPartsJson());
        statement.bindString(4, entity.getBuildingsJson());
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
    this.__insertionAdapterOfSelectedFlatEntity = new EntityInsertionAdapter<SelectedFlatEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `selected_flat` (`id`,`partId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SelectedFlatEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPartId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM resident_flat_data";
      }
    };
    this.__preparedStmtOfClearSelected = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM selected_flat";
      }
    };
  }

  @Override
  public void insertAll(final List<ResidentFlatEntity> flats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResidentFlatEntity.insert(flats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSelected(final SelectedFlatEntity selected) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedFlatEntity.insert(selected);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void clearSelected() {
    execute(__preparedStmtOfClearSelected);
  }

  private void execute(final SharedSQLiteStatement shared) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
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
  public List<ResidentFlatEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM resident_flat_data ORDER BY companyName", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfPartsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "partsJson");
      final int _cursorIndexOfBuildingsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingsJson");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<ResidentFlatEntity> _result = new ArrayList<ResidentFlatEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ResidentFlatEntity(_cursor.getString(_cursorIndexOfCompanyId),
            _cursor.getString(_cursorIndexOfCompanyName), _cursor.getString(_cursorIndexOfPartsJson),
            _cursor.getString(_cursorIndexOfBuildingsJson), _cursor.getLong(_cursorIndexOfUpdatedAt)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SelectedFlatEntity getSelected() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM selected_flat WHERE id = 1 LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "partId");
      if (_cursor.moveToFirst()) {
        return new SelectedFlatEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPartId));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
