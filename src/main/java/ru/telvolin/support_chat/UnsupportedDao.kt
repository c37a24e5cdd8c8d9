/*
 * Stores and reads rows of the `unsupported` table through Room's connection API, mapping each row
 * to an UnsupportedEntity and back. Writes go through two statement adapters built once in the
 * constructor. The two observe methods return flows that re-run their SELECT whenever Room reports
 * a change to the table. Insert, update and delete each run in a write transaction, so changes
 * made here make those flows emit again.
 */
package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

/**
 * Takes the concrete database but keeps it only as a RoomDatabase, which is all the helper calls
 * need.
 */
class UnsupportedDao(
    __db: ChatDatabaseImpl_Impl,
) {
    private val __db: RoomDatabase

    /**
     * Reused for every insert; it binds the six columns in order, using NULL for a missing
     * dialog_id or appeal_id.
     */
    private val __insertAdapterOfUnsupportedEntity: EntityInsertAdapter<UnsupportedEntity>

    /**
     * Reused for every update; its statement sets all six columns and finds the row by user_key,
     * id and slave_id.
     */
    private val __updateAdapterOfUnsupportedEntity: EntityDeleteOrUpdateAdapter<UnsupportedEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfUnsupportedEntity = object : EntityInsertAdapter<UnsupportedEntity>() {
            // There is no conflict clause, so a row that breaks a table constraint makes the
            // insert throw instead of replacing or skipping the row.
            protected override fun createQuery(): String = "INSERT INTO `unsupported` (`user_key`,`id`,`dialog_id`,`slave_id`,`appeal_id`,`send_at`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: UnsupportedEntity) {
                statement.bindText(1, entity.userKey)
                statement.bindText(2, entity.id)
                // Nullable columns are bound with an explicit branch because bindText takes no
                // null; a missing value must go through bindNull.
                val _tmpDialogId: String? = entity.dialogId
                if (_tmpDialogId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpDialogId)
                }
                statement.bindText(4, entity.slaveId)
                val _tmpAppealId: String? = entity.appealId
                if (_tmpAppealId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpAppealId)
                }
                statement.bindLong(6, entity.sendAt)
            }
        }
        this.__updateAdapterOfUnsupportedEntity = object : EntityDeleteOrUpdateAdapter<UnsupportedEntity>() {
            // With OR ABORT, a constraint violation undoes this statement and throws. If no row
            // matches, nothing changes.
            protected override fun createQuery(): String = "UPDATE OR ABORT `unsupported` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`slave_id` = ?,`appeal_id` = ?,`send_at` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: UnsupportedEntity) {
                statement.bindText(1, entity.userKey)
                statement.bindText(2, entity.id)
                val _tmpDialogId: String? = entity.dialogId
                if (_tmpDialogId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpDialogId)
                }
                statement.bindText(4, entity.slaveId)
                val _tmpAppealId: String? = entity.appealId
                if (_tmpAppealId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpAppealId)
                }
                statement.bindLong(6, entity.sendAt)
                // Parameters 7 to 9 repeat the values bound at 1, 2 and 4, so an update cannot
                // move a row to a new key: for userKey u, id 5 and slaveId s, only the row keyed
                // (u, 5, s) is rewritten.
                statement.bindText(7, entity.userKey)
                statement.bindText(8, entity.id)
                statement.bindText(9, entity.slaveId)
            }
        }
    }

    /**
     * Returns the SQLite rowid of the new row; the block runs in a write transaction that is
     * rolled back if it throws.
     */
    public suspend fun insert(entity: UnsupportedEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfUnsupportedEntity.insertAndReturnId(_connection, entity)
    }

    public suspend fun update(entity: UnsupportedEntity): Int = performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        // handle returns the number of rows the UPDATE changed, which is 0 when no row has that
        // key.
        _result += __updateAdapterOfUnsupportedEntity.handle(_connection, entity)
        _result
    }

    public fun observeByAppeal(
        userKey: String,
        slaveId: String,
        appealId: String?,
    ): Flow<List<UnsupportedEntity>> {
        // Matches only rows for this user, slave and appeal. Binding NULL for appealId makes
        // `appeal_id = ?` true for no row under SQL comparison rules; rows without an appeal are
        // read by observeWithoutAppeal.
        val _sql: String = "SELECT * FROM unsupported WHERE user_key = ? AND slave_id = ? AND appeal_id = ?"
        // Watching `unsupported` makes the flow re-run this block and emit a new list after every
        // write to the table, even writes that touch no matching row.
        return createFlow(__db, false, arrayOf("unsupported")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                _argIndex = 3
                if (appealId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, appealId)
                }
                // Column positions are looked up once per query, not per row; a missing column
                // throws before any row is read.
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _result: MutableList<UnsupportedEntity> = mutableListOf()
                // Each step yields one row; an empty result gives an empty list, never null.
                while (_stmt.step()) {
                    val _item: UnsupportedEntity
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpDialogId: String?
                    if (_stmt.isNull(_columnIndexOfDialogId)) {
                        _tmpDialogId = null
                    } else {
                        _tmpDialogId = _stmt.getText(_columnIndexOfDialogId)
                    }
                    val _tmpSlaveId: String
                    _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
                    val _tmpAppealId: String?
                    if (_stmt.isNull(_columnIndexOfAppealId)) {
                        _tmpAppealId = null
                    } else {
                        _tmpAppealId = _stmt.getText(_columnIndexOfAppealId)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    _item = UnsupportedEntity(_tmpUserKey,_tmpId,_tmpDialogId,_tmpSlaveId,_tmpAppealId,_tmpSendAt)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed even when binding or reading throws, so no emission
                // leaves an open statement.
                _stmt.close()
            }
        }
    }

    public fun observeWithoutAppeal(userKey: String, slaveId: String): Flow<List<UnsupportedEntity>> {
        // IS NULL, not `= ?`, is what selects the rows stored without an appeal.
        val _sql: String = "SELECT * FROM unsupported WHERE user_key = ? AND slave_id = ? AND appeal_id is NULL"
        return createFlow(__db, false, arrayOf("unsupported")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _result: MutableList<UnsupportedEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: UnsupportedEntity
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpDialogId: String?
                    if (_stmt.isNull(_columnIndexOfDialogId)) {
                        _tmpDialogId = null
                    } else {
                        _tmpDialogId = _stmt.getText(_columnIndexOfDialogId)
                    }
                    val _tmpSlaveId: String
                    _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
                    val _tmpAppealId: String?
                    if (_stmt.isNull(_columnIndexOfAppealId)) {
                        _tmpAppealId = null
                    } else {
                        _tmpAppealId = _stmt.getText(_columnIndexOfAppealId)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    _item = UnsupportedEntity(_tmpUserKey,_tmpId,_tmpDialogId,_tmpSlaveId,_tmpAppealId,_tmpSendAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row for this user and slave, whatever its appeal, so both observe flows for
     * that pair emit again.
     */
    public suspend fun deleteByUserAndSlave(userKey: String, slaveId: String): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM unsupported WHERE user_key = ? AND slave_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, userKey)
            _argIndex = 2
            _stmt.bindText(_argIndex, slaveId)
            // One step runs the DELETE; it returns no rows, so the result is ignored and no count
            // of removed rows is reported.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
