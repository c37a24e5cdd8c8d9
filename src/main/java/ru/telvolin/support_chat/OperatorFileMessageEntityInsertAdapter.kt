package ru.telvolin.support_chat

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Writes OperatorFileMessageEntity rows into `operator_file_message`. Enums are stored by constant
 * name, booleans as 1 or 0, and null fields as SQL NULL.
 */
class OperatorFileMessageEntityInsertAdapter(dao: OperatorFileMessageDao) : EntityInsertAdapter<OperatorFileMessageEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `operator_file_message` (`user_key`,`id`,`dialog_id`,`slave_id`,`appeal_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`progress`,`is_new`,`status`,`operator_id`,`avatar_url`,`operator_name`,`is_edited`,`reaction_code`,`quote_id`,`quote_text`,`quote_reply_id`,`quote_from`,`quote_sender_name`,`quote_type`,`quote_original_filename`,`quote_thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OperatorFileMessageEntity) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        val _tmpDialogId = entity.dialogId
        if (_tmpDialogId == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpDialogId)
        }
        statement.bindText(4, entity.slaveId)
        val _tmpAppealId = entity.appealId
        if (_tmpAppealId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpAppealId)
        }
        val _tmpFileUrl = entity.fileUrl
        if (_tmpFileUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpFileUrl)
        }
        val _tmpFileName = entity.fileName
        if (_tmpFileName == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpFileName)
        }
        val _tmpFileSizeInBytes = entity.fileSizeInBytes
        if (_tmpFileSizeInBytes == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpFileSizeInBytes)
        }
        statement.bindLong(9, entity.sendAt)
        statement.bindLong(10, entity.progress.toLong())
        statement.bindLong(11, (if (entity.isNew) 1 else 0).toLong())
        statement.bindText(12, entity.status.name)
        val _tmpOperatorId = entity.operatorId
        if (_tmpOperatorId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpOperatorId)
        }
        val _tmpAvatarUrl = entity.avatarUrl
        if (_tmpAvatarUrl == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpAvatarUrl)
        }
        val _tmpOperatorName = entity.operatorName
        if (_tmpOperatorName == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpOperatorName)
        }
        statement.bindLong(16, (if (entity.isEdited) 1 else 0).toLong())
        val _tmpReactionCode = entity.reactionCode
        if (_tmpReactionCode == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpReactionCode)
        }
        val _tmpQuoteId = entity.quoteId
        if (_tmpQuoteId == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpQuoteId)
        }
        val _tmpQuoteText = entity.quoteText
        if (_tmpQuoteText == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpQuoteText)
        }
        val _tmpQuoteReplyId = entity.quoteReplyId
        if (_tmpQuoteReplyId == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpQuoteReplyId)
        }
        val _tmpQuoteFrom = entity.quoteFrom
        if (_tmpQuoteFrom == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpQuoteFrom.name)
        }
        val _tmpQuoteSenderName = entity.quoteSenderName
        if (_tmpQuoteSenderName == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpQuoteSenderName)
        }
        val _tmpQuoteType = entity.quoteType
        if (_tmpQuoteType == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmpQuoteType.name)
        }
        val _tmpQuoteOriginalFilename = entity.quoteOriginalFilename
        if (_tmpQuoteOriginalFilename == null) {
            statement.bindNull(24)
        } else {
            statement.bindText(24, _tmpQuoteOriginalFilename)
        }
        val _tmpQuoteThumbnail = entity.quoteThumbnail
        if (_tmpQuoteThumbnail == null) {
            statement.bindNull(25)
        } else {
            statement.bindText(25, _tmpQuoteThumbnail)
        }
    }
}
