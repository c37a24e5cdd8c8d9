/*
 * Implements GroupActivationDao over a Room database for the GroupActivations table, whose rows
 * link a GROUP_ID to an ACTIVATION_ID with a timestamp. Inserts go through one reusable adapter
 * inside a transaction. The count query binds both ids, reads a short-lived cursor and releases it
 * before returning, so a count above zero shows that the pair is already stored.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.card.GroupActivations;

import java.util.Collections;
import java.util.List;

public final class GroupActivationDaoImpl implements GroupActivationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GroupActivations> __insertionAdapterOfGroupActivations;

    public GroupActivationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupActivations = new EntityInsertionAdapter<GroupActivations>(__db) {
            @Override
            public String createQuery() {
                // Column order sets placeholder numbers 1 to 4 used in bind; a constraint conflict
                // aborts the insert with an exception.
                return "INSERT OR ABORT INTO `GroupActivations` (`_id`,`GROUP_ID`,`ACTIVATION_ID`,`ACTIVATION_TIME_STAMP`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GroupActivations value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                if (value.getActivationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getActivationId());
                }
                // A null timestamp is stored as NULL rather than as 0.
                if (value.getActivationTimeStamp() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getActivationTimeStamp());
                }
            }
        };
    }

    @Override
    public long insert(GroupActivations groupActivation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfGroupActivations.insertAndReturnId(groupActivation);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countByGroupAndActivation(String groupId, String activationId) {
        final String _sql = "Select count(*) from GroupActivations Where GROUP_ID = ? And ACTIVATION_ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null id binds NULL, and because GROUP_ID = NULL is never true, a null argument gives a
        // count of 0; for example, countByGroupAndActivation(null, "a") returns 0.
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        _argIndex = 2;
        if (activationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, activationId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) yields exactly one row even when nothing matches, and column 0 holds the
            // count, so the 0 fallback applies only if the cursor comes back empty.
            if (_cursor.moveToFirst()) {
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

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
