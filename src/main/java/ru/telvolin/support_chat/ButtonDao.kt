/*
 * Stores chat buttons in a Room database table named buttons, using hand-written SQL on raw SQLite
 * connections. The two queries return Flows from createFlow that watch the buttons table, so each
 * write through this class makes open flows run their query again and emit a fresh full list.
 * Writes go through performSuspending or performBlocking on the same database, and replaceButtons
 * runs a delete and an insert inside one outer transaction. Both queries map rows the same way:
 * they look up each column's index by name once, then build one ButtonEntity per row and decode
 * the microAppData text through extraActionsConverter.
 */
package ru.telvolin.support_chat

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

class ButtonDao(
    db: ChatDatabaseImpl_Impl
) {
    /**
     * Shared by both queries; it receives the raw microAppData column text, or null when that
     * column is NULL, and produces the entity's microAppData value.
     */
    private val extraActionsConverter = ExtraActionsConverter()

    /**
     * Held as the base RoomDatabase type, which is what createFlow, performSuspending,
     * performBlocking and performInTransactionSuspending take.
     */
    private val db: RoomDatabase = db

    /**
     * Created with this DAO and used only through insertAndReturnIdsArrayBox; the row ids returned
     * by inserts come from this adapter.
     */
    private val insertAdapter = ButtonInsertAdapter(this)

    init {
        ButtonDeleteAdapter(this)
    }

    /**
     * Order matters. The delete removes every button of this user and slave, whatever its
     * appeal_id, so inserting first would wipe the new rows. The two steps commit together in one
     * transaction.
     */
    suspend fun replaceButtons(
        buttons: ArrayList<ButtonEntity>, userKey: String, slaveId: String
    ) {
        // The block runs inside a transaction, so an exception in either call means neither the
        // delete nor the insert is kept, and observers of buttons see the change only once the
        // transaction ends.
        performInTransactionSuspending(db) {
            deleteButtonsSuspending(
                userKey = userKey, slaveId = slaveId
            )
            insertButtonsSuspending(buttons)
        }
    }

    /**
     * Passing false and true means a write that runs in a transaction, so a call outside
     * replaceButtons still inserts the whole list as one unit; the returned array holds the ids
     * the insert adapter reports.
     */
    suspend fun insertButtonsSuspending(list: List<ButtonEntity>): Array<out Long> {
        return performSuspending(
            db, false, true
        ) { connection -> list.insertAndReturnIdsArrayBox(connection) }
    }

    /**
     * Only forwards to insertAdapter, so the lambda above can pass the list and the connection in
     * one call.
     */
    private fun List<ButtonEntity>.insertAndReturnIdsArrayBox(connection: SQLiteConnection): Array<out Long> {
        return insertAdapter.insertAndReturnIdsArrayBox(connection, this)
    }

    /**
     * Emits the buttons of one user and slave that are not tied to any appeal; with no matching
     * rows the flow emits an empty list rather than nothing.
     */
    fun getTopLevelButtons(userKey: String, slaveId: String): Flow<List<ButtonEntity>> {
        // The IS NULL test is needed here because comparing appeal_id with = never matches a NULL
        // value in SQL.
        val withCol = "SELECT * FROM buttons WHERE user_key = ? AND slave_id = ? AND appeal_id is NULL"

        // false means the query does not run in a transaction, and the buttons table name is what
        // the flow listens to for changes that trigger a new query.
        return createFlow(
            db, false, arrayOf("buttons")
        ) { connection ->
            val statement = connection.prepare(withCol)
            val buttons = mutableListOf<ButtonEntity>()
            // The finally block closes the prepared statement even when binding or row mapping
            // throws.
            try {
                // Parameter positions are 1-based and follow the order of the ? marks in the SQL.
                statement.bindText(1, userKey)
                statement.bindText(2, slaveId)

                // Indexes are looked up by name because SELECT * sets the column order; a column
                // missing from the table makes the lookup throw before any row is read.
                val columnIndexOfIndex =
                    getColumnIndexOrThrow(
                        statement, "index"
                    )
                val columnIndexOfUserKey =
                    getColumnIndexOrThrow(
                        statement, "user_key"
                    )
                val columnIndexOfPayloadId =
                    getColumnIndexOrThrow(
                        statement, "payload_id"
                    )
                val columnIndexOfSlaveId =
                    getColumnIndexOrThrow(
                        statement, "slave_id"
                    )
                val columnIndexOfAppealId =
                    getColumnIndexOrThrow(
                        statement, "appeal_id"
                    )
                val columnIndexOfDialogId =
                    getColumnIndexOrThrow(
                        statement, "dialog_id"
                    )
                val columnIndexOfText =
                    getColumnIndexOrThrow(
                        statement, "text"
                    )
                val columnIndexOfLink = getColumnIndexOrThrow(
                    statement, "link"
                )
                val columnIndexOfEventId =
                    getColumnIndexOrThrow(
                        statement, "event_id"
                    )
                val columnIndexOfSendAt =
                    getColumnIndexOrThrow(
                        statement, "send_at"
                    )
                val columnIndexOfIsNew =
                    getColumnIndexOrThrow(
                        statement, "is_new"
                    )
                val columnIndexOfMicroAppType =
                    getColumnIndexOrThrow(
                        statement, "micro_app_type"
                    )
                val columnIndexOfMicroAppName =
                    getColumnIndexOrThrow(
                        statement, "micro_app_name"
                    )
                val columnIndexOfReplyId =
                    getColumnIndexOrThrow(
                        statement, "reply_id"
                    )
                // This column name is camelCase, unlike the snake_case names around it, and must
                // match the table exactly for the lookup to succeed.
                val columnIndexOfMicroAppData =
                    getColumnIndexOrThrow(
                        statement, "microAppData"
                    )

                // step() moves to the next row and returns false once the rows run out, so an
                // empty result skips the loop.
                while (statement.step()) {
                    // The integer column is read as a 64-bit value and narrowed with toInt(),
                    // which keeps only the low 32 bits.
                    val tmpIndex: Int = statement.getLong(columnIndexOfIndex).toInt()
                    // Non-null entity fields are read directly with getText and no isNull check.
                    val tmpUserKey: String = statement.getText(columnIndexOfUserKey)
                    val tmpPayloadId: String = statement.getText(columnIndexOfPayloadId)
                    val tmpSlaveId: String = statement.getText(columnIndexOfSlaveId)
                    // Nullable columns are checked with isNull first, so that a NULL column
                    // becomes a Kotlin null and not a string value.
                    val tmpAppealId: String? = if (statement.isNull(columnIndexOfAppealId)) {
                        null
                    } else {
                        statement.getText(columnIndexOfAppealId)
                    }
                    val tmpDialogId: String? = if (statement.isNull(columnIndexOfDialogId)) {
                        null
                    } else {
                        statement.getText(columnIndexOfDialogId)
                    }

                    val tmpText: String = statement.getText(columnIndexOfText)
                    val tmpLink: String? = if (statement.isNull(columnIndexOfLink)) {
                        null
                    } else {
                        statement.getText(columnIndexOfLink)
                    }
                    val tmpEventId: String? = if (statement.isNull(columnIndexOfEventId)) {
                        null
                    } else {
                        statement.getText(columnIndexOfEventId)
                    }

                    val tmpSendAt: Long = statement.getLong(columnIndexOfSendAt)
                    // Any nonzero stored value counts as new: 1 or 2 gives true, and only 0 gives
                    // false.
                    val tmpIsNew: Boolean = statement.getLong(columnIndexOfIsNew).toInt() != 0
                    val tmpMicroAppType: String? = if (statement.isNull(columnIndexOfMicroAppType)) {
                        null
                    } else {
                        statement.getText(columnIndexOfMicroAppType)
                    }
                    val tmpMicroAppName: String? = if (statement.isNull(columnIndexOfMicroAppName)) {
                        null
                    } else {
                        statement.getText(columnIndexOfMicroAppName)
                    }
                    val tmpReplyId: String? = if (statement.isNull(columnIndexOfReplyId)) {
                        null
                    } else {
                        statement.getText(columnIndexOfReplyId)
                    }
                    val jsonExtraActions: String? = if (statement.isNull(columnIndexOfMicroAppData)) {
                        null
                    } else {
                        statement.getText(columnIndexOfMicroAppData)
                    }

                    // Conversion happens once per row, so a list of five buttons decodes five JSON
                    // values.
                    val microAppData = extraActionsConverter.convert(jsonExtraActions)
                    buttons.add(
                        ButtonEntity(
                            index = tmpIndex,
                            userKey = tmpUserKey,
                            payloadId = tmpPayloadId,
                            slaveId = tmpSlaveId,
                            appealId = tmpAppealId,
                            dialogId = tmpDialogId,
                            text = tmpText,
                            link = tmpLink,
                            eventId = tmpEventId,
                            sendAt = tmpSendAt,
                            isNew = tmpIsNew,
                            microAppType = tmpMicroAppType,
                            microAppName = tmpMicroAppName,
                            replyId = tmpReplyId,
                            microAppData = microAppData
                        )
                    )
                }
                // The last expression of the lambda is the list that the flow emits for this run
                // of the query.
                buttons
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Same mapping as getTopLevelButtons, filtered to a single appeal_id.
     */
    fun getButtonsByAppeal(
        userKey: String, slaveId: String, appealId: String?
    ): Flow<List<ButtonEntity>> {
        val withCol = "SELECT * FROM buttons WHERE user_key = ? AND slave_id = ? AND appeal_id = ?"

        return createFlow(
            db, false, arrayOf("buttons")
        ) { connection ->
            val statement = connection.prepare(withCol)
            val list = mutableListOf<ButtonEntity>()
            try {
                statement.bindText(
                    1, userKey
                )
                statement.bindText(
                    2, slaveId
                )
                // A null appealId is bound as SQL NULL, and appeal_id = NULL is never true, so the
                // flow then emits only empty lists; buttons without an appeal come from
                // getTopLevelButtons.
                if (appealId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(
                        3, appealId
                    )
                }

                // Looked up by name for the same reason as in getTopLevelButtons; any missing
                // column throws here.
                val _columnIndexOfIndex =
                    getColumnIndexOrThrow(
                        statement, "index"
                    )

                val _columnIndexOfUserKey =
                    getColumnIndexOrThrow(
                        statement, "user_key"
                    )

                val _columnIndexOfPayloadId =
                    getColumnIndexOrThrow(
                        statement, "payload_id"
                    )

                val _columnIndexOfSlaveId =
                    getColumnIndexOrThrow(
                        statement, "slave_id"
                    )

                val _columnIndexOfAppealId =
                    getColumnIndexOrThrow(
                        statement, "appeal_id"
                    )

                val _columnIndexOfDialogId =
                    getColumnIndexOrThrow(
                        statement, "dialog_id"
                    )

                val _columnIndexOfText =
                    getColumnIndexOrThrow(
                        statement, "text"
                    )

                val _columnIndexOfLink =
                    getColumnIndexOrThrow(
                        statement, "link"
                    )

                val _columnIndexOfEventId =
                    getColumnIndexOrThrow(
                        statement, "event_id"
                    )

                val _columnIndexOfSendAt =
                    getColumnIndexOrThrow(
                        statement, "send_at"
                    )

                val _columnIndexOfIsNew =
                    getColumnIndexOrThrow(
                        statement, "is_new"
                    )

                val _columnIndexOfMicroAppType =
                    getColumnIndexOrThrow(
                        statement, "micro_app_type"
                    )

                val _columnIndexOfMicroAppName =
                    getColumnIndexOrThrow(
                        statement, "micro_app_name"
                    )

                val _columnIndexOfReplyId =
                    getColumnIndexOrThrow(
                        statement, "reply_id"
                    )

                val _columnIndexOfMicroAppData =
                    getColumnIndexOrThrow(
                        statement, "microAppData"
                    )

                // One ButtonEntity per row, built in the order the rows come back.
                while (statement.step()) {
                    val _tmpIndex: Int = statement.getLong(_columnIndexOfIndex).toInt()
                    val _tmpUserKey: String = statement.getText(_columnIndexOfUserKey)
                    val _tmpPayloadId: String = statement.getText(_columnIndexOfPayloadId)
                    val _tmpSlaveId: String = statement.getText(_columnIndexOfSlaveId)

                    val _tmpAppealId: String? = if (statement.isNull(_columnIndexOfAppealId)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfAppealId)
                    }

                    val _tmpDialogId: String? = if (statement.isNull(_columnIndexOfDialogId)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfDialogId)
                    }

                    val _tmpText: String = statement.getText(_columnIndexOfText)
                    val _tmpLink: String? = if (statement.isNull(_columnIndexOfLink)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfLink)
                    }

                    val _tmpEventId: String? = if (statement.isNull(_columnIndexOfEventId)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfEventId)
                    }

                    val _tmpSendAt: Long = statement.getLong(_columnIndexOfSendAt)
                    // Nonzero means new, so 0 maps to false and any other value maps to true.
                    val _tmpIsNew: Boolean = statement.getLong(_columnIndexOfIsNew).toInt() != 0
                    val _tmpMicroAppType: String? = if (statement.isNull(_columnIndexOfMicroAppType)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfMicroAppType)
                    }

                    val _tmpMicroAppName: String? = if (statement.isNull(_columnIndexOfMicroAppName)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfMicroAppName)
                    }

                    val _tmpReplyId: String? = if (statement.isNull(_columnIndexOfReplyId)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfReplyId)
                    }

                    val jsonExtraActions: String? = if (statement.isNull(_columnIndexOfMicroAppData)) {
                        null
                    } else {
                        statement.getText(_columnIndexOfMicroAppData)
                    }

                    // Decoded per row from the text read just above, which may be null.
                    val microAppData = extraActionsConverter.convert(jsonExtraActions)

                    list += ButtonEntity(
                        index = _tmpIndex,
                        userKey = _tmpUserKey,
                        payloadId = _tmpPayloadId,
                        slaveId = _tmpSlaveId,
                        appealId = _tmpAppealId,
                        dialogId = _tmpDialogId,
                        text = _tmpText,
                        link = _tmpLink,
                        eventId = _tmpEventId,
                        sendAt = _tmpSendAt,
                        isNew = _tmpIsNew,
                        microAppType = _tmpMicroAppType,
                        microAppName = _tmpMicroAppName,
                        replyId = _tmpReplyId,
                        microAppData = microAppData
                    )
                }
                // This list becomes the flow's next emission.
                list
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Deletes every row for the user and slave whatever its appeal_id, including the top-level
     * buttons; on its own it runs as a write in a transaction, and deleting zero rows is not an
     * error.
     */
    suspend fun deleteButtonsSuspending(userKey: String, slaveId: String) {
        performSuspending(
            db, false, true
        ) { _connection ->
            val _stmt: SQLiteStatement =
                _connection.prepare("DELETE FROM buttons WHERE user_key = ? AND slave_id = ?")
            try {
                _stmt.bindText(1, userKey)
                _stmt.bindText(2, slaveId)
                // A single step runs the DELETE, which returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocks the calling thread until the update finishes; messageId is matched against
     * payload_id, and the bind order follows the SQL, not the parameter order.
     */
    fun markButtonsAsRead(userKey: String, messageId: String, slaveId: String) {
        performBlocking(
            db, false, true
        ) { _connection ->
            val _stmt: SQLiteStatement =
                _connection.prepare("UPDATE buttons SET is_new = 0 WHERE payload_id = ? AND user_key = ? AND slave_id = ?")
            try {
                _stmt.bindText(
                    1, messageId
                )
                _stmt.bindText(
                    2, userKey
                )
                _stmt.bindText(
                    3, slaveId
                )
                // Once this step commits, open flows on buttons run their query again and emit the
                // rows with isNew set to false.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
