/*
 * Room update adapter that writes 22 columns of an operator_text_message row, matched by its user
 * key, id and slave id. createQuery supplies SQL with 25 placeholders, and bind fills them in
 * order: the 22 SET values first, then the 3 WHERE keys. Nullable fields are bound as SQL NULL,
 * booleans as 0 or 1, and enums as text equal to their constant names.
 */
package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class OperatorTextMessageUpdateAdapter(dao: OperatorTextMessageDao) : EntityDeleteOrUpdateAdapter<OperatorTextMessage>() {
    /**
     * With UPDATE OR ABORT, a constraint violation stops this statement and undoes its changes. If
     * no row matches the three key columns, nothing is changed and no error is raised.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `operator_text_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`appeal_id` = ?,`slave_id` = ?,`text` = ?,`send_at` = ?,`is_new` = ?,`status` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ?,`is_edited` = ?,`reaction_code` = ?,`quote_id` = ?,`quote_text` = ?,`quote_reply_id` = ?,`quote_from` = ?,`quote_sender_name` = ?,`quote_type` = ?,`quote_original_filename` = ?,`quote_thumbnail` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"

    /**
     * Indices are 1-based and must follow the order of the placeholders in the query. If a column
     * moves in the SQL without renumbering here, values land in the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: OperatorTextMessage) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        val dialogId = entity.dialogId
        if (dialogId == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, dialogId)
        }
        val appealId = entity.appealId
        if (appealId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, appealId)
        }
        statement.bindText(5, entity.slaveId)
        val text = entity.text
        if (text == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, text)
        }
        // sendAt is bound as a raw long with no conversion.
        statement.bindLong(7, entity.sendAt)
        val isNew = entity.isNew
        // A true value is stored as 1 and false as 0, because SQLite has no boolean type.
        statement.bindLong(8, (if (isNew) 1 else 0).toLong())
        val status = entity.status
        // Delivery status is stored as text spelled like its constant, for example DELIVERED
        // becomes "DELIVERED". Code that reads these rows must parse the same strings.
        val status_converted = when (status) {
            DeliveryStatus.PENDING -> "PENDING"
            DeliveryStatus.DELIVERED -> "DELIVERED"
            DeliveryStatus.NOT_DELIVERED -> "NOT_DELIVERED"
            DeliveryStatus.RETRYING -> "RETRYING"
        }
        statement.bindText(9, status_converted)
        val operatorId = entity.operatorId
        if (operatorId == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, operatorId)
        }
        val avatarUrl = entity.avatarUrl
        if (avatarUrl == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, avatarUrl)
        }
        val operatorName = entity.operatorName
        if (operatorName == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, operatorName)
        }
        val isEdited = entity.isEdited
        statement.bindLong(13, (if (isEdited) 1 else 0).toLong())
        val reactionCode = entity.reactionCode
        if (reactionCode == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, reactionCode)
        }
        val quoteId = entity.quoteId
        if (quoteId == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, quoteId)
        }
        val quoteText = entity.quoteText
        if (quoteText == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, quoteText)
        }
        val quoteReplyId = entity.quoteReplyId
        if (quoteReplyId == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, quoteReplyId)
        }
        val quoteFrom = entity.quoteFrom
        if (quoteFrom == null) {
            statement.bindNull(18)
        } else {
            // A null quoteFrom becomes NULL. Otherwise CLIENT, OPERATOR or BOT is stored as its
            // own name.
            val quoteFrom_converted = when (quoteFrom) {
                SenderType.CLIENT -> "CLIENT"
                SenderType.OPERATOR -> "OPERATOR"
                SenderType.BOT -> "BOT"
            }
            statement.bindText(18, quoteFrom_converted)
        }
        val quoteSenderName = entity.quoteSenderName
        if (quoteSenderName == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, quoteSenderName)
        }
        val quoteType = entity.quoteType
        if (quoteType == null) {
            statement.bindNull(20)
        } else {
            // The quote type follows the same rule: NULL when absent, otherwise TEXT, FILE or
            // IMAGE as text.
            val quoteType_converted = when (quoteType) {
                AttachmentType.TEXT -> "TEXT"
                AttachmentType.FILE -> "FILE"
                AttachmentType.IMAGE -> "IMAGE"
            }
            statement.bindText(20, quoteType_converted)
        }
        val quoteOriginalFilename = entity.quoteOriginalFilename
        if (quoteOriginalFilename == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, quoteOriginalFilename)
        }
        val quoteThumbnail = entity.quoteThumbnail
        if (quoteThumbnail == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, quoteThumbnail)
        }
        // These three WHERE values are the same entity fields bound at positions 1, 2 and 5. So
        // the key columns are rewritten with the values they already hold, and the row keeps its
        // identity.
        statement.bindText(23, entity.userKey)
        statement.bindText(24, entity.id)
        statement.bindText(25, entity.slaveId)
    }
}
