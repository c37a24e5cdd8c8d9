package ru.telvolin.support_chat

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

/**
 * Data access for the client_text_message table; each message row is written together with its
 * common_message row. Rows are addressed by user_key, id and slave_id.
 */
class ClientTextMessageDao(
    __db: ChatDatabaseImpl_Impl,
) {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfCommonMessage: CommonMessageInsertAdapter = CommonMessageInsertAdapter(this)

    private val __mapConverter: ExtraActionsConverter = ExtraActionsConverter()

    /**
     * Writes the message row (OR REPLACE) and its CLIENT_TEXT common row in one write transaction;
     * the common row is marked delivered only for DELIVERED.
     */
    internal suspend fun insert(userKey: String, slaveId: String, appealId: String?, message: ChatMessageModel): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCommonMessage.insert(
                _connection,
                CommonMessage(
                    userKey, message.id, slaveId, CommonMessageTypeDomain.CLIENT_TEXT, message.timestamp,
                    message.status == DeliveryStatus.DELIVERED, message.dialogId,
                ),
            )
            val _stmt: SQLiteStatement = _connection.prepare(
                "INSERT OR REPLACE INTO `client_text_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`appeal_id`,`text`,`send_at`,`status`,`event_id`,`is_new`,`reaction_code`,`message_event_type`,`message_event_name`,`messageEventData`,`quote_id`,`quote_text`,`quote_reply_id`,`quote_from`,`quote_sender_name`,`quote_type`,`quote_original_filename`,`quote_thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            )
            try {
                val quote = message.quotedMessage
                val values = listOf<Any?>(
                    userKey, message.id, slaveId, message.dialogId, appealId, message.getText(), message.timestamp,
                    message.status.name, message.eventId, if (message.isNew) 1L else 0L, message.reaction?.value,
                    message.messageEvent?.type, message.messageEvent?.name,
                    __mapConverter.convert(message.messageEvent?.data?.mapValues { it.value.toString() }),
                    quote?.id, quote?.text, quote?.replyId, quote?.from?.name, quote?.senderName, quote?.type?.name,
                    quote?.originalFileName, quote?.thumbnail,
                )
                values.forEachIndexed { index, value ->
                    when (value) {
                        null -> _stmt.bindNull(index + 1)
                        is Long -> _stmt.bindLong(index + 1, value)
                        else -> _stmt.bindText(index + 1, value.toString())
                    }
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Sets the status of one message and whether its common row counts as delivered, in one write
     * transaction.
     */
    suspend fun updateStatus(userKey: String, id: String, slaveId: String, status: DeliveryStatus): Unit =
        performSuspending(__db, false, true) { _connection ->
            for (_sql in listOf(
                "UPDATE client_text_message SET status = ? WHERE user_key = ? AND id = ? AND slave_id = ?",
                "UPDATE common_message SET is_delivered = ? WHERE user_key = ? AND id = ? AND slave_id = ?",
            )) {
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    if (_sql.startsWith("UPDATE client")) {
                        _stmt.bindText(1, status.name)
                    } else {
                        _stmt.bindLong(1, if (status == DeliveryStatus.DELIVERED) 1L else 0L)
                    }
                    _stmt.bindText(2, userKey)
                    _stmt.bindText(3, id)
                    _stmt.bindText(4, slaveId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

    /** The message with this user_key, id and slave_id, or null. */
    internal suspend fun findById(userKey: String, id: String, slaveId: String): ChatMessageModel? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement =
                _connection.prepare("SELECT * FROM client_text_message WHERE user_key = ? AND id = ? AND slave_id = ?")
            try {
                _stmt.bindText(1, userKey)
                _stmt.bindText(2, id)
                _stmt.bindText(3, slaveId)
                if (!_stmt.step()) return@performSuspending null
                readMessage(_stmt)
            } finally {
                _stmt.close()
            }
        }

    /**
     * The client text messages of this user and slave chat, oldest first; the flow re-runs the
     * query whenever client_text_message changes.
     */
    internal fun observeMessages(userKey: String, slaveId: String): Flow<List<ChatMessageModel>> =
        createFlow(__db, false, arrayOf("client_text_message")) { _connection ->
            val _stmt: SQLiteStatement =
                _connection.prepare("SELECT * FROM client_text_message WHERE user_key = ? AND slave_id = ? ORDER BY send_at")
            try {
                _stmt.bindText(1, userKey)
                _stmt.bindText(2, slaveId)
                val _result = mutableListOf<ChatMessageModel>()
                while (_stmt.step()) _result.add(readMessage(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }

    /** The message of the statement's current row. */
    private fun readMessage(_stmt: SQLiteStatement): ChatMessageModel {
        fun text(column: String): String? =
            getColumnIndexOrThrow(_stmt, column).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
        val quoteId = text("quote_id")
        val eventType = text("message_event_type")
        return ChatMessageModel(
            id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
            dialogId = text("dialog_id"),
            sendAt = _stmt.getLong(getColumnIndexOrThrow(_stmt, "send_at")),
            isNew = _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_new")) != 0L,
            text = text("text").orEmpty(),
            eventId = text("event_id"),
            messageEvent = eventType?.let {
                MessageEvent(it, text("message_event_name").orEmpty(), __mapConverter.convert(text("messageEventData")))
            },
            status = DeliveryStatus.valueOf(_stmt.getText(getColumnIndexOrThrow(_stmt, "status"))),
            reaction = MessageReaction.fromValue(text("reaction_code")),
            quotedMessage = quoteId?.let {
                QuotedMessage(
                    it, text("quote_text"), text("quote_reply_id"),
                    SenderType.valueOf(text("quote_from") ?: SenderType.CLIENT.name), text("quote_sender_name").orEmpty(),
                    AttachmentType.valueOf(text("quote_type") ?: AttachmentType.TEXT.name),
                    text("quote_original_filename"), text("quote_thumbnail"),
                )
            },
        )
    }
}

/**
 * The second client-text accessor of ChatDatabaseImpl_Impl. ClientTextMessageDao2.kt's
 * ClientTextMessageDao2_Impl belongs to another schema (DialogsDatabaseImpl) and stays out.
 */
class ClientTextMessageDao2(
    __db: ChatDatabaseImpl_Impl,
) {
    private val __db: RoomDatabase = __db
}
