/*
 * Binds a ClientImageMessageEntity to a Room update statement that rewrites one
 * client_image_message row. createQuery supplies SQL with 25 positional parameters. bind fills
 * them in the same order: 22 column values, then the three key fields again for the WHERE clause.
 * Nullable fields become SQL NULL, enums become fixed strings and the Boolean becomes 1 or 0.
 */
package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class ClientImageMessageUpdateAdapter(database: ClientImageMessageDao) :
        EntityDeleteOrUpdateAdapter<ClientImageMessageEntity>() {
    /**
     * UPDATE OR ABORT makes a constraint violation abort this statement and undo its changes. A
     * row is matched only when user_key, id and slave_id all equal the bound values; if none
     * match, nothing is changed.
     */
    override fun createQuery(): String =
            "UPDATE OR ABORT `client_image_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`appeal_id` = ?,`file_url` = ?,`thumbnail_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`status` = ?,`progress` = ?,`is_new` = ?,`reaction_code` = ?,`quote_id` = ?,`quote_text` = ?,`quote_reply_id` = ?,`quote_from` = ?,`quote_sender_name` = ?,`quote_type` = ?,`quote_original_filename` = ?,`quote_thumbnail` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"

    /**
     * Indices are 1-based and must follow the placeholder order in createQuery exactly; moving a
     * column there without renumbering here writes values into the wrong columns.
     */
    override fun bind(statement: SQLiteStatement, entity: ClientImageMessageEntity) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.messageId)
        statement.bindText(3, entity.slaveId)
        // Each nullable field is copied to a local, then bound as NULL or as its value, so a
        // missing dialog id clears the column instead of keeping its old value.
        val _tmpDialogId: String? = entity.dialogId
        if (_tmpDialogId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpDialogId)
        }
        val _tmpAppealId: String? = entity.appealId
        if (_tmpAppealId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpAppealId)
        }
        val _tmpFileUrl: String? = entity.fileUrl
        if (_tmpFileUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpFileUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpThumbnailUrl)
        }
        val _tmpFileName: String? = entity.fileName
        if (_tmpFileName == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpFileName)
        }
        val _tmpFileSizeInBytes: Long? = entity.fileSize
        if (_tmpFileSizeInBytes == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpFileSizeInBytes)
        }
        statement.bindLong(10, entity.sendAt)
        // The when has no else branch, so adding a status constant fails to compile until it gets
        // a string. Rows hold these literal strings, e.g. RETRYING stores "RETRYING", so changing
        // a string leaves existing rows with the old text.
        val _tmp: String = when (entity.status) {
            CommonMessageStatusDomain.PENDING -> "PENDING"
            CommonMessageStatusDomain.DELIVERED -> "DELIVERED"
            CommonMessageStatusDomain.NOT_DELIVERED -> "NOT_DELIVERED"
            CommonMessageStatusDomain.RETRYING -> "RETRYING"
        }
        statement.bindText(11, _tmp)
        statement.bindLong(12, entity.progress.toLong())
        // SQLite has no boolean type, so isNew true binds 1 and false binds 0.
        val _tmp_1: Int = if (entity.isNew) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmpReactionCode: String? = entity.reactionCode
        if (_tmpReactionCode == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpReactionCode)
        }
        val _tmpQuoteId: String? = entity.quoteId
        if (_tmpQuoteId == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpQuoteId)
        }
        val _tmpQuoteText: String? = entity.quoteText
        if (_tmpQuoteText == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpQuoteText)
        }
        val _tmpQuoteReplyId: String? = entity.quoteReplyId
        if (_tmpQuoteReplyId == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpQuoteReplyId)
        }
        // The quoted sender is bound NULL when absent, otherwise as one of three fixed strings,
        // following the same pattern as status.
        val _tmpQuoteFrom: MessageSenderTypeDbModel? = entity.quoteFrom
        if (_tmpQuoteFrom == null) {
            statement.bindNull(18)
        } else {
            val _tmp_2: String = when (_tmpQuoteFrom) {
                MessageSenderTypeDbModel.CLIENT -> "CLIENT"
                MessageSenderTypeDbModel.OPERATOR -> "OPERATOR"
                MessageSenderTypeDbModel.BOT -> "BOT"
            }
            statement.bindText(18, _tmp_2)
        }
        val _tmpQuoteSenderName: String? = entity.quoteSenderName
        if (_tmpQuoteSenderName == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpQuoteSenderName)
        }
        val _tmpQuoteType: QuotedMessageTypeDbModel? = entity.quoteType
        if (_tmpQuoteType == null) {
            statement.bindNull(20)
        } else {
            val _tmp_3: String = when (_tmpQuoteType) {
                QuotedMessageTypeDbModel.TEXT -> "TEXT"
                QuotedMessageTypeDbModel.FILE -> "FILE"
                QuotedMessageTypeDbModel.IMAGE -> "IMAGE"
            }
            statement.bindText(20, _tmp_3)
        }
        val _tmpQuoteOriginalFileName: String? = entity.quoteOriginalFileName
        if (_tmpQuoteOriginalFileName == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpQuoteOriginalFileName)
        }
        val _tmpQuoteThumbnail: String? = entity.quoteThumbnail
        if (_tmpQuoteThumbnail == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpQuoteThumbnail)
        }
        // Primary key for the WHERE clause
        statement.bindText(23, entity.userKey)
        // The SET clause writes these same three values, so an update never moves a row to a
        // different key.
        statement.bindText(24, entity.messageId)
        statement.bindText(25, entity.slaveId)
    }
}
