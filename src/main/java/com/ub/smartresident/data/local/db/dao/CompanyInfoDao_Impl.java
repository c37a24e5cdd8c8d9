package com.ub.smartresident.data.local.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ub.smartresident.data.local.db.entity.CompanyInfoEntity;

/**
 * Room access to the company_info table. Every method blocks the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyInfoDao_Impl implements CompanyInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanyInfoEntity> __insertionAdapterOfCompanyInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompanyId;

  public CompanyInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyInfoEntity = new EntityInsertionAdapter<CompanyInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `company_info` (`companyId`,`name`,`phone`,`email`,`inn`,`legalAddress`,`publicInfoJson`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CompanyInfoEntity entity) {
        bindNullable(statement, 1, entity.getCompanyId());
        bindNullable(statement, 2, entity.getName());
        bindNullable(statement, 3, entity.getPhone());
        bindNullable(statement, 4, entity.getEmail());
        bindNullable(statement, 5, entity.getInn());
        bindNullable(statement, 6, entity.getLegalAddress());
        bindNullable(statement, 7, entity.getPublicInfoJson());
      }
    };
    this.__preparedStmtOfDeleteByCompanyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM company_info WHERE companyId = ?";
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
  public void insert(final CompanyInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByCompanyId(final String companyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompanyId.acquire();
    bindNullable(_stmt, 1, companyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCompanyId.release(_stmt);
    }
  }

  @Override
  public CompanyInfoEntity getByCompanyId(final String companyId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_info WHERE companyId = ?", 1);
    bindNullable(_statement, 1, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final String[] _columns = {"companyId", "name", "phone", "email", "inn", "legalAddress", "publicInfoJson"};
      final String[] _values = new String[_columns.length];
      for (int _i = 0; _i < _columns.length; _i++) {
        final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[_i]);
        _values[_i] = _cursor.isNull(_index) ? null : _cursor.getString(_index);
      }
      return new CompanyInfoEntity(_values[0], _values[1], _values[2], _values[3], _values[4], _values[5], _values[6]);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
