/*
 * Implements CardProfileDao over a Room database, mapping CardProfileRel fields to the CardProfile
 * table columns _id, Name, Key, Data and BlockNumber. The constructor builds one insert adapter,
 * one update adapter and two reusable delete statements, all tied to the same database. Each write
 * runs in its own transaction that commits only once setTransactionSuccessful is reached, so an
 * exception rolls it back. Reads either hand a live Cursor to the caller or, in findById, map the
 * first row to an object and close everything before returning.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.card.CardProfileRel;

import java.util.Collections;
import java.util.List;

public final class CardProfileDaoImpl implements CardProfileDao {
    /**
     * Database shared by every adapter and statement below; all transactions begin and end on it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CardProfileRel> __insertionAdapterOfCardProfileRel;

    private final EntityDeletionOrUpdateAdapter<CardProfileRel> __updateAdapterOfCardProfileRel;

    /**
     * Reusable delete statements: acquire hands out the compiled statement and release gives it
     * back, so each use must pair the two even when execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public CardProfileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCardProfileRel = new EntityInsertionAdapter<CardProfileRel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement and surface as an
                // exception rather than replace an existing row.
                return "INSERT OR ABORT INTO `CardProfile` (`_id`,`Name`,`Key`,`Data`,`BlockNumber`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CardProfileRel value) {
                // Nullable fields bind SQL NULL explicitly; placeholders 1 to 5 follow the order
                // of the column list in the query.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, value.getKey());
                }
                if (value.getData() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, value.getData());
                }
                // BlockNumber is bound without a null check, unlike the other columns.
                stmt.bindLong(5, value.getBlockNumber());
            }
        };
        this.__updateAdapterOfCardProfileRel = new EntityDeletionOrUpdateAdapter<CardProfileRel>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: SET rewrites _id with its current value and the WHERE
                // clause picks the row, so the object's id must match the stored row.
                return "UPDATE OR ABORT `CardProfile` SET `_id` = ?,`Name` = ?,`Key` = ?,`Data` = ?,`BlockNumber` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CardProfileRel value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, value.getKey());
                }
                if (value.getData() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, value.getData());
                }
                stmt.bindLong(5, value.getBlockNumber());
                // Placeholder 6 feeds the WHERE clause; a null id binds NULL, and since _id = NULL
                // is never true, no row changes and handle reports 0.
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from CardProfile";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from CardProfile Where _id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(CardProfileRel profile) {
        // Room check that rejects this blocking call when it is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfCardProfileRel.insertAndReturnId(profile);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(CardProfileRel profile) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final int _total = __updateAdapterOfCardProfileRel.handle(profile);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, so the
        // finally block gives it back even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete yields the number of rows removed; an empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteById(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public Cursor queryAll() {
        final String _sql = "Select * from CardProfile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        return _cursor;
    }

    @Override
    public Cursor queryById(long id) {
        final String _sql = "Select * from CardProfile Where _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        return _cursor;
    }

    @Override
    public CardProfileRel findById(long id) {
        final String _sql = "Select * from CardProfile Where _id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name, so the mapping does not depend on column
            // order; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "Key");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfBlockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BlockNumber");
            final CardProfileRel _result;
            // Only the first row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // Each nullable column is tested with isNull first, because getLong, getString and
                // getBlob do not return null for a NULL value.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final byte[] _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getBlob(_cursorIndexOfKey);
                }
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                final int _tmpBlockNumber;
                _tmpBlockNumber = _cursor.getInt(_cursorIndexOfBlockNumber);
                _result = new CardProfileRel(_tmpId,_tmpName,_tmpKey,_tmpData,_tmpBlockNumber);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is closed and the query
            // statement released on every path.
            _cursor.close();
            _statement.release();
        }
    }

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
