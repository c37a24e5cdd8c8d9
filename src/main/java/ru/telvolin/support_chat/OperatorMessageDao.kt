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
 * Room-style DAO for the `bot_text_message` table; each message row is written together with its
 * common_message row.
 */
class OperatorMessageDao(
    __db: ChatDatabaseImpl_Impl,
) {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfOperatorMessageEntity: EntityInsertAdapter<OperatorMessageEntity> =
        object : EntityInsertAdapter<OperatorMessageEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `bot_text_message` (`index`,`user_key`,`id`,`slave_id`,`dialog_id`,`appeal_id`,`text`,`send_at`,`is_new`,`status`,`agent_id`,`agent_name`,`agent_type`,`reaction`,`reply_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: OperatorMessageEntity) {
                statement.bindLong(1, entity.index.toLong())
                statement.bindText(2, entity.userId)
                statement.bindText(3, entity.id)
                statement.bindText(4, entity.prevId)
                val _tmpDialogId: String? = entity.dialogId
                if (_tmpDialogId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDialogId)
                }
                val _tmpAppealId: String? = entity.appealId
                if (_tmpAppealId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAppealId)
                }
                statement.bindText(7, entity.text)
                statement.bindLong(8, entity.sendAt)
                statement.bindLong(9, (if (entity.isNew) 1 else 0).toLong())
                statement.bindText(10, entity.status.name)
                val _tmpAgentId: String? = entity.agentId
                if (_tmpAgentId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpAgentId)
                }
                val _tmpAgentName: String? = entity.agentName
                if (_tmpAgentName == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpAgentName)
                }
                val _tmpAgentType: String? = entity.agentType
                if (_tmpAgentType == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpAgentType)
                }
                val _tmpReaction: String? = entity.reaction
                if (_tmpReaction == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpReaction)
                }
                val _tmpReplyId: String? = entity.replyId
                if (_tmpReplyId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpReplyId)
                }
            }
        }

    private val __updateAdapterOfOperatorMessageEntity: EntityDeleteOrUpdateAdapter<OperatorMessageEntity> =
        object : EntityDeleteOrUpdateAdapter<OperatorMessageEntity>() {
            protected override fun createQuery(): String = "UPDATE OR ABORT `bot_text_message` SET `index` = ?,`user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`appeal_id` = ?,`text` = ?,`send_at` = ?,`is_new` = ?,`status` = ?,`agent_id` = ?,`agent_name` = ?,`agent_type` = ?,`reaction` = ?,`reply_id` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: OperatorMessageEntity) {
                statement.bindLong(1, entity.index.toLong())
                statement.bindText(2, entity.userId)
                statement.bindText(3, entity.id)
                statement.bindText(4, entity.prevId)
                val _tmpDialogId: String? = entity.dialogId
                if (_tmpDialogId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDialogId)
                }
                val _tmpAppealId: String? = entity.appealId
                if (_tmpAppealId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpAppealId)
                }
                statement.bindText(7, entity.text)
                statement.bindLong(8, entity.sendAt)
                statement.bindLong(9, (if (entity.isNew) 1 else 0).toLong())
                statement.bindText(10, entity.status.name)
                val _tmpAgentId: String? = entity.agentId
                if (_tmpAgentId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpAgentId)
                }
                val _tmpAgentName: String? = entity.agentName
                if (_tmpAgentName == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpAgentName)
                }
                val _tmpAgentType: String? = entity.agentType
                if (_tmpAgentType == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpAgentType)
                }
                val _tmpReaction: String? = entity.reaction
                if (_tmpReaction == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpReaction)
                }
                val _tmpReplyId: String? = entity.replyId
                if (_tmpReplyId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpReplyId)
                }
                statement.bindText(16, entity.userId)
                statement.bindText(17, entity.id)
                statement.bindText(18, entity.prevId)
            }
        }

    private val __insertAdapterOfCommonMessage: CommonMessageInsertAdapter = CommonMessageInsertAdapter(this)

    private val __updateAdapterOfCommonMessage: CommonMessageUpdateAdapter = CommonMessageUpdateAdapter(this)

    /**
     * Writes the common row first, then the message row, in one write transaction.
     */
    public suspend fun insert(entity: OperatorMessageEntity, common: CommonMessage): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfCommonMessage.insert(_connection, common)
        __insertAdapterOfOperatorMessageEntity.insert(_connection, entity)
    }

    /**
     * Rewrites both rows, found by user_key, id and slave_id, in one write transaction.
     */
    public suspend fun update(entity: OperatorMessageEntity, common: CommonMessage): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfCommonMessage.handle(_connection, common)
        __updateAdapterOfOperatorMessageEntity.handle(_connection, entity)
    }

    /**
     * The first row with the given user_key, id and slave_id, or null.
     */
    public suspend fun findById(userKey: String, id: String, slaveId: String): OperatorMessageEntity? {
        val _sql: String = "SELECT * FROM bot_text_message WHERE user_key = ? AND id = ? AND slave_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userKey)
                _stmt.bindText(2, id)
                _stmt.bindText(3, slaveId)
                if (_stmt.step()) readEntity(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The bot's text messages of this user and slave chat, oldest first; the flow re-runs the query
     * whenever bot_text_message changes.
     */
    public fun observeAll(userKey: String, slaveId: String): Flow<List<OperatorMessageEntity>> {
        val _sql: String = "SELECT * FROM bot_text_message WHERE user_key = ? AND slave_id = ? ORDER BY send_at"
        return createFlow(__db, false, arrayOf("bot_text_message")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userKey)
                _stmt.bindText(2, slaveId)
                val _result: MutableList<OperatorMessageEntity> = mutableListOf()
                while (_stmt.step()) _result.add(readEntity(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /** The entity of the statement's current row. */
    private fun readEntity(_stmt: SQLiteStatement): OperatorMessageEntity {
        val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPrevId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agent_id")
        val _columnIndexOfAgentName: Int = getColumnIndexOrThrow(_stmt, "agent_name")
        val _columnIndexOfAgentType: Int = getColumnIndexOrThrow(_stmt, "agent_type")
        val _columnIndexOfReaction: Int = getColumnIndexOrThrow(_stmt, "reaction")
        val _columnIndexOfReplyId: Int = getColumnIndexOrThrow(_stmt, "reply_id")
        val _tmpIndex: Int = _stmt.getLong(_columnIndexOfIndex).toInt()
        val _tmpUserId: String = _stmt.getText(_columnIndexOfUserId)
        val _tmpId: String = _stmt.getText(_columnIndexOfId)
        val _tmpPrevId: String = _stmt.getText(_columnIndexOfPrevId)
        val _tmpDialogId: String?
        if (_stmt.isNull(_columnIndexOfDialogId)) {
            _tmpDialogId = null
        } else {
            _tmpDialogId = _stmt.getText(_columnIndexOfDialogId)
        }
        val _tmpAppealId: String?
        if (_stmt.isNull(_columnIndexOfAppealId)) {
            _tmpAppealId = null
        } else {
            _tmpAppealId = _stmt.getText(_columnIndexOfAppealId)
        }
        val _tmpText: String = _stmt.getText(_columnIndexOfText)
        val _tmpSendAt: Long = _stmt.getLong(_columnIndexOfSendAt)
        val _tmpIsNew: Boolean = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
        val _tmpStatus: DeliveryStatus = DeliveryStatus.valueOf(_stmt.getText(_columnIndexOfStatus))
        val _tmpAgentId: String?
        if (_stmt.isNull(_columnIndexOfAgentId)) {
            _tmpAgentId = null
        } else {
            _tmpAgentId = _stmt.getText(_columnIndexOfAgentId)
        }
        val _tmpAgentName: String?
        if (_stmt.isNull(_columnIndexOfAgentName)) {
            _tmpAgentName = null
        } else {
            _tmpAgentName = _stmt.getText(_columnIndexOfAgentName)
        }
        val _tmpAgentType: String?
        if (_stmt.isNull(_columnIndexOfAgentType)) {
            _tmpAgentType = null
        } else {
            _tmpAgentType = _stmt.getText(_columnIndexOfAgentType)
        }
        val _tmpReaction: String?
        if (_stmt.isNull(_columnIndexOfReaction)) {
            _tmpReaction = null
        } else {
            _tmpReaction = _stmt.getText(_columnIndexOfReaction)
        }
        val _tmpReplyId: String?
        if (_stmt.isNull(_columnIndexOfReplyId)) {
            _tmpReplyId = null
        } else {
            _tmpReplyId = _stmt.getText(_columnIndexOfReplyId)
        }
        return OperatorMessageEntity(_tmpIndex, _tmpUserId, _tmpId, _tmpPrevId, _tmpDialogId, _tmpAppealId, _tmpText, _tmpSendAt, _tmpIsNew, _tmpStatus, _tmpAgentId, _tmpAgentName, _tmpAgentType, _tmpReaction, _tmpReplyId)
    }
}
