/*
 * Stores and reads client image messages, and the common message rows paired with them, in a
 * Room-backed SQLite database, where rows are selected by user key and slave id. Four adapters
 * built in init turn entities into bound parameters for insert and update statements. The combined
 * methods run two of these writes, or two deletes, inside one transaction so that both tables
 * change together. Readers rebuild ClientImageMessageEntity objects column by column and turn
 * stored enum names back into enum values through the companion converters. Two readers return
 * Flows that run again whenever the client_image_message table changes.
 */
package ru.telvolin.support_chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

/**
 * Takes the concrete database object, and every query and write in this class goes through it. The
 * DAO therefore shares that database's connections and the change tracking that drives the Flow
 * readers.
 */
class ClientImageMessageDao(
    `__db`: ChatDatabaseImpl_Impl,
) {
    /**
     * Kept as the base RoomDatabase type because the Room helpers used below (performSuspending,
     * performBlocking, createFlow, performInTransactionSuspending) accept that type. Like the four
     * adapters, it is assigned once in init and never reassigned.
     */
    private val __db: RoomDatabase

    /**
     * Uses INSERT OR IGNORE, so inserting a key that already exists leaves the stored row
     * untouched instead of failing. insertImageAndCommonMessages depends on that outcome and
     * checks for the -1 result to decide whether to follow up with an update.
     */
    private val __insertAdapterOfClientImageMessageEntity: EntityInsertAdapter<ClientImageMessageEntity>

    /**
     * Uses INSERT OR REPLACE, so a common message whose key already exists overwrites the stored
     * row rather than raising a constraint error. This is why the common insert never needs a
     * fallback update.
     */
    private val __insertAdapterOfCommonMessage: EntityInsertAdapter<CommonMessage>

    /**
     * Finds the target row by user_key and id and rewrites all 22 columns. handle returns 0 when
     * no stored row has that user_key and id.
     */
    private val __updateAdapterOfClientImageMessageEntity: EntityDeleteOrUpdateAdapter<ClientImageMessageEntity>

    /**
     * Counterpart of the image update adapter for common_message. It matches on user_key and id
     * and rewrites all 13 columns listed in the insert adapter.
     */
    private val __updateAdapterOfCommonMessage: EntityDeleteOrUpdateAdapter<CommonMessage>

    init {
        // Creating these adapter objects only stores SQL text and binding logic. No statement is
        // prepared or run against the database until one of the methods below is called.
        this.__db = `__db`
        this.__insertAdapterOfClientImageMessageEntity = object : EntityInsertAdapter<ClientImageMessageEntity>() {
            // The 22 placeholders are filled by bind in the same order as the column list. Adding
            // a column means changing the column list, the VALUES count and the bind indexes
            // together, or values land in the wrong columns.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `client_image_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`appeal_id`,`file_url`,`thumbnail_url`,`file_name`,`file_size_in_bytes`,`send_at`,`status`,`progress`,`is_new`,`reaction_code`,`quote_id`,`quote_text`,`quote_reply_id`,`quote_from`,`quote_sender_name`,`quote_type`,`quote_original_filename`,`quote_thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ClientImageMessageEntity) {
                // Parameter indexes start at 1, so userKey fills placeholder 1 and quoteThumbnail
                // fills placeholder 22. The first three fields are non-null and are bound as text
                // directly.
                statement.bindText(1, entity.userKey)
                statement.bindText(2, entity.id)
                statement.bindText(3, entity.slaveId)
                // Each nullable field is read once into a local so that the null check and the
                // bind see the same value. A null becomes SQL NULL, which is what
                // observeImageMessagesWithoutAppeal later finds with IS NULL for appealId.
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
                // The file size is bound as an integer. A size of 2048 bytes is stored as 2048,
                // and a missing size is stored as NULL, which the readers turn back into a null
                // Long.
                val _tmpFileSizeInBytes: Long? = entity.fileSize
                if (_tmpFileSizeInBytes == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpFileSizeInBytes)
                }
                statement.bindLong(10, entity.sendAt)
                // Status is stored by its enum name, so DeliveryStatus.PENDING becomes the text
                // PENDING. The SQL literals in deleteNotDeliveredImageMessages and
                // markPendingImagesNotDelivered compare against these same names, so renaming a
                // constant changes what those filters match.
                statement.bindText(11, entity.status.name)
                // Progress is widened from Int to Long for binding, and the readers narrow it back
                // with toInt. A value of 75 is stored and read back as 75.
                statement.bindLong(12, entity.progress.toLong())
                // The Boolean is stored as 1 or 0. The readers treat any nonzero value as true,
                // and markImageMessageRead writes 0 directly to clear the flag.
                statement.bindLong(13, if (entity.isNew) 1L else 0L)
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
                // quoteFrom and quoteType are nullable enums. The safe call gives a null name for
                // a null enum, which is stored as SQL NULL; otherwise the enum name is stored, and
                // the companion converters must recognise that name when the row is read back.
                val _tmpQuoteFrom: String? = entity.quoteFrom?.name
                if (_tmpQuoteFrom == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpQuoteFrom)
                }
                val _tmpQuoteSenderName: String? = entity.quoteSenderName
                if (_tmpQuoteSenderName == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpQuoteSenderName)
                }
                val _tmpQuoteType: String? = entity.quoteType?.name
                if (_tmpQuoteType == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpQuoteType)
                }
                val _tmpQuoteOriginalFilename: String? = entity.quoteOriginalFileName
                if (_tmpQuoteOriginalFilename == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpQuoteOriginalFilename)
                }
                val _tmpQuoteThumbnail: String? = entity.quoteThumbnail
                if (_tmpQuoteThumbnail == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpQuoteThumbnail)
                }
            }
        }
        this.__insertAdapterOfCommonMessage = object : EntityInsertAdapter<CommonMessage>() {
            // The 13 placeholders map one to one onto the listed columns. With REPLACE, an
            // existing row with the same key is swapped for the new values instead of causing an
            // error.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `common_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`chat_type`,`is_new`,`message_from`,`message_type`,`message_content_display_type`,`send_at`,`is_contact_info_required`,`is_delivered`,`is_show_rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: CommonMessage) {
                statement.bindText(1, entity.userKey)
                statement.bindText(2, entity.id)
                statement.bindText(3, entity.slaveId)
                val _tmpDialogId: String? = entity.dialogId
                if (_tmpDialogId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDialogId)
                }
                // chatType, messageFrom and messageContentDisplayType are plain non-null strings
                // bound as given, without any conversion.
                statement.bindText(5, entity.chatType)
                // Booleans go through an Int and then a Long. This gives the same 1 or 0 encoding
                // as the image adapter.
                val _tmp: Int = if (entity.isNew) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                statement.bindText(7, entity.messageFrom)
                // messageType is stored by enum name. The delete queries select image rows by the
                // stored text CLIENT_IMAGE, so they depend on this encoding.
                statement.bindText(8, entity.messageType.name)
                statement.bindText(9, entity.messageContentDisplayType)
                statement.bindLong(10, entity.sendAt)
                val _tmp_1: Int = if (entity.isContactInfoRequired) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
                // is_delivered is stored as 1 for true. deleteDeliveredCommonImageMessages selects
                // on is_delivered == 1, so only rows written with isDelivered = true match it.
                val _tmp_2: Int = if (entity.isDelivered) 1 else 0
                statement.bindLong(12, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.isShowRating) 1 else 0
                statement.bindLong(13, _tmp_3.toLong())
            }
        }
        this.__updateAdapterOfClientImageMessageEntity = object : EntityDeleteOrUpdateAdapter<ClientImageMessageEntity>() {
            // UPDATE OR ABORT stops this statement and undoes its own change on a constraint
            // violation, and the error reaches the caller. Inside the combined methods, that error
            // also rolls back the surrounding transaction.
            protected override fun createQuery(): String = "UPDATE OR ABORT `client_image_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`appeal_id` = ?,`file_url` = ?,`thumbnail_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`status` = ?,`progress` = ?,`is_new` = ?,`reaction_code` = ?,`quote_id` = ?,`quote_text` = ?,`quote_reply_id` = ?,`quote_from` = ?,`quote_sender_name` = ?,`quote_type` = ?,`quote_original_filename` = ?,`quote_thumbnail` = ? WHERE `user_key` = ? AND `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ClientImageMessageEntity) {
                // Placeholders 1 to 22 carry the new values in the same order as the insert
                // adapter, and 23 and 24 carry the WHERE key.
                statement.bindText(1, entity.userKey)
                statement.bindText(2, entity.id)
                statement.bindText(3, entity.slaveId)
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
                // The non-null columns send_at, status, progress and is_new are bound with the
                // same encodings as the insert adapter, so updated and inserted rows read back the
                // same way.
                statement.bindLong(10, entity.sendAt)
                statement.bindText(11, entity.status.name)
                statement.bindLong(12, entity.progress.toLong())
                statement.bindLong(13, if (entity.isNew) 1L else 0L)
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
                val _tmpQuoteFrom: String? = entity.quoteFrom?.name
                if (_tmpQuoteFrom == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpQuoteFrom)
                }
                val _tmpQuoteSenderName: String? = entity.quoteSenderName
                if (_tmpQuoteSenderName == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpQuoteSenderName)
                }
                val _tmpQuoteType: String? = entity.quoteType?.name
                if (_tmpQuoteType == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpQuoteType)
                }
                val _tmpQuoteOriginalFilename: String? = entity.quoteOriginalFileName
                if (_tmpQuoteOriginalFilename == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpQuoteOriginalFilename)
                }
                val _tmpQuoteThumbnail: String? = entity.quoteThumbnail
                if (_tmpQuoteThumbnail == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpQuoteThumbnail)
                }
                // The WHERE key comes from the same entity as the SET values. The row changed is
                // therefore the one whose user_key and id equal the entity's, and those two
                // columns are written back unchanged.
                statement.bindText(23, entity.userKey)
                statement.bindText(24, entity.id)
            }
        }
        this.__updateAdapterOfCommonMessage = object : EntityDeleteOrUpdateAdapter<CommonMessage>() {
            // There are 13 SET placeholders followed by 2 WHERE placeholders, 15 in total. The
            // binding below must fill them in exactly that order.
            protected override fun createQuery(): String = "UPDATE OR ABORT `common_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`chat_type` = ?,`is_new` = ?,`message_from` = ?,`message_type` = ?,`message_content_display_type` = ?,`send_at` = ?,`is_contact_info_required` = ?,`is_delivered` = ?,`is_show_rating` = ? WHERE `user_key` = ? AND `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: CommonMessage) {
                // The SET values use the same encodings as the common insert adapter, so a row
                // that is updated looks the same to queries as one that was inserted.
                statement.bindText(1, entity.userKey)
                statement.bindText(2, entity.id)
                statement.bindText(3, entity.slaveId)
                val _tmpDialogId: String? = entity.dialogId
                if (_tmpDialogId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDialogId)
                }
                statement.bindText(5, entity.chatType)
                val _tmp: Int = if (entity.isNew) 1 else 0
                statement.bindLong(6, _tmp.toLong())
                statement.bindText(7, entity.messageFrom)
                statement.bindText(8, entity.messageType.name)
                statement.bindText(9, entity.messageContentDisplayType)
                statement.bindLong(10, entity.sendAt)
                val _tmp_1: Int = if (entity.isContactInfoRequired) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.isDelivered) 1 else 0
                statement.bindLong(12, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.isShowRating) 1 else 0
                statement.bindLong(13, _tmp_3.toLong())
                // The key is bound to placeholders 14 and 15 from the entity itself. A common
                // message whose user_key and id are not stored changes nothing, and no error is
                // raised.
                statement.bindText(14, entity.userKey)
                statement.bindText(15, entity.id)
            }
        }
    }

    // Inserts the common message first, then the image message.
    suspend fun insertImageAndCommonMessages(image: ClientImageMessageEntity, message: CommonMessage): Unit {
        // Both writes run in one transaction. If the image write fails, the common message
        // written here is rolled back too.
        performInTransactionSuspending(__db) {
            // Runs first, and because of REPLACE it succeeds whether or not the key exists. The
            // row id it returns is not used.
            insertCommonMessage(message)
            // The image insert ignores an existing key, so an existing image row is then updated
            // to hold the same new values as the replaced common row.
            if (insertImageMessage(image) == -1L) {
                // Reached only when the ignoring insert reports -1. The update then overwrites
                // every column of the existing image row, including status and progress. For
                // example, a stored DELIVERED row with progress 100 takes on the status and
                // progress carried by image.
                updateImageMessage(image)
            }
        }
    }

    // Updates the common message first, then the image message.
    suspend fun upsertImageAndCommonMessages(image: ClientImageMessageEntity, message: CommonMessage): Unit {
        // Neither call inserts anything. A message whose key is not stored yet is left absent in
        // both tables. Both updates commit together, so a failure in the image update also undoes
        // the common update.
        performInTransactionSuspending(__db) {
            // updateCommonMessage reports no count and updateImageMessage's count is dropped here,
            // so a caller cannot tell from this method whether either row existed.
            updateCommonMessage(message)
            updateImageMessage(image)
        }
    }

    /**
     * Runs as a write (read-only false) inside its own transaction when called alone, and returns
     * the adapter's insert result. insertImageAndCommonMessages treats -1 as meaning the key was
     * already present and nothing was written.
     */
    suspend fun insertImageMessage(message: ClientImageMessageEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfClientImageMessageEntity.insertAndReturnId(_connection, message)
    }

    /**
     * Returns the number of rows the update changed, which is 0 when no row has the entity's
     * user_key and id. Callers can use it to detect a missing row.
     */
    suspend fun updateImageMessage(message: ClientImageMessageEntity): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfClientImageMessageEntity.handle(_connection, message)
    }

    /**
     * Because of REPLACE, a duplicate key does not make this call fail. The stored common row
     * simply takes the new values.
     */
    suspend fun insertCommonMessage(message: CommonMessage): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfCommonMessage.insertAndReturnId(_connection, message)
    }

    /**
     * Unlike updateImageMessage, this discards the changed-row count, so a common message whose
     * key is not stored passes without any signal.
     */
    suspend fun updateCommonMessage(message: CommonMessage) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfCommonMessage.handle(_connection, message)
        }
    }

    // Removes image messages that are not in NOT_DELIVERED state, then the delivered common image messages.
    suspend fun deleteCommonAndImageMessagesTransaction(userKey: String, slaveId: String): Unit {
        // The two deletes run in one transaction. If the second one fails, the image rows removed
        // by the first are restored.
        performInTransactionSuspending(__db) {
            // For example, with image rows in DELIVERED, PENDING and NOT_DELIVERED states for this
            // pair, only the NOT_DELIVERED row remains after this line. The returned count is
            // ignored.
            deleteNotDeliveredImageMessages(userKey, slaveId)
            // This filter reads only common_message columns. Which common rows go depends on their
            // own is_delivered flag and CLIENT_IMAGE type, not on which image rows survived the
            // previous delete.
            deleteDeliveredCommonImageMessages(userKey, slaveId)
        }
    }

    // Removes all image messages, then their common message records.
    suspend fun deleteClientImagesTransaction(userKey: String, slaveId: String) {
        // Image rows are removed first, in the same transaction as the second delete. If the
        // second delete fails, the image rows are restored.
        performInTransactionSuspending(__db) {
            // Removes every image row for this user key and slave id, whatever its status,
            // including NOT_DELIVERED rows that deleteCommonAndImageMessagesTransaction would
            // keep.
            deleteClientImageMessages(userKey, slaveId)
            // Removes every CLIENT_IMAGE common row for the same pair, whatever its is_delivered
            // flag. Other message types in common_message are untouched.
            deleteClientImageCommonMessages(userKey, slaveId)
        }
    }

    /**
     * Returns a Flow that runs the query when collected and again whenever Room reports a write to
     * client_image_message. A write that touches only common_message does not produce a new list.
     */
    fun observeImageMessagesWithoutAppeal(
        userKey: String,
        slaveId: String,
    ): Flow<List<ClientImageMessageEntity>> {
        // IS NULL matches only rows whose appeal_id holds SQL NULL. These are the rows written
        // from entities whose appealId was null.
        val _sql: String = "SELECT * FROM client_image_message WHERE user_key = ? AND slave_id = ? AND appeal_id is NULL"
        // The false argument runs each query outside a transaction. The table array decides which
        // table changes cause the query to run again.
        return createFlow(__db, false, arrayOf<String>("client_image_message")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The try/finally closes the prepared statement on every run, even if a column lookup
            // or an enum conversion throws partway through the rows.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                // Column positions are looked up by name on each run, so the physical column order
                // behind SELECT * does not matter. A missing column throws before any row is read.
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
                // The list starts empty, so a query with no matching rows emits an empty list
                // rather than null.
                val _result: MutableList<ClientImageMessageEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ClientImageMessageEntity
                    val _tmpUserKey: String
                    // Non-null entity fields are read without an isNull check. The writers bind
                    // text to user_key, id and slave_id on every insert and update.
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSlaveId: String
                    _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
                    // Each nullable column is checked with isNull before it is read, so a stored
                    // NULL becomes null instead of being read as a value.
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
                    val _tmpFileUrl: String?
                    if (_stmt.isNull(_columnIndexOfFileUrl)) {
                        _tmpFileUrl = null
                    } else {
                        _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    }
                    val _tmpFileSizeInBytes: Long?
                    if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
                        _tmpFileSizeInBytes = null
                    } else {
                        _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    val _tmpStatus: DeliveryStatus
                    // The status text is turned back into DeliveryStatus by its exact name. An
                    // unknown text throws IllegalArgumentException, and that exception ends this
                    // query run.
                    _tmpStatus = __DeliveryStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    val _tmpProgress: Int
                    // progress is read as a Long and narrowed to Int, which reverses the widening
                    // done by the adapters.
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
                    // Any nonzero is_new counts as true, so 1 reads as true and the 0 written by
                    // markImageMessageRead reads as false.
                    _tmpIsNew = _tmp != 0
                    val _tmpReactionCode: String?
                    if (_stmt.isNull(_columnIndexOfReactionCode)) {
                        _tmpReactionCode = null
                    } else {
                        _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
                    }
                    val _tmpQuoteId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteId)) {
                        _tmpQuoteId = null
                    } else {
                        _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
                    }
                    val _tmpQuoteText: String?
                    if (_stmt.isNull(_columnIndexOfQuoteText)) {
                        _tmpQuoteText = null
                    } else {
                        _tmpQuoteText = _stmt.getText(_columnIndexOfQuoteText)
                    }
                    val _tmpQuoteReplyId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteReplyId)) {
                        _tmpQuoteReplyId = null
                    } else {
                        _tmpQuoteReplyId = _stmt.getText(_columnIndexOfQuoteReplyId)
                    }
                    val _tmpQuoteFrom: SenderType?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmpQuoteFrom = null
                    } else {
                        // Nullable enum columns are converted only when they hold a value. A NULL
                        // quote_from stays null without reaching the converter, which throws on
                        // text it does not know.
                        _tmpQuoteFrom = __SenderType_stringToEnum(_stmt.getText(_columnIndexOfQuoteFrom))
                    }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmpQuoteType = null
                    } else {
                        _tmpQuoteType = __AttachmentType_stringToEnum(_stmt.getText(_columnIndexOfQuoteType))
                    }
                    val _tmpQuoteOriginalFilename: String?
                    if (_stmt.isNull(_columnIndexOfQuoteOriginalFilename)) {
                        _tmpQuoteOriginalFilename = null
                    } else {
                        _tmpQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuoteOriginalFilename)
                    }
                    val _tmpQuoteThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfQuoteThumbnail)) {
                        _tmpQuoteThumbnail = null
                    } else {
                        _tmpQuoteThumbnail = _stmt.getText(_columnIndexOfQuoteThumbnail)
                    }
                    // The constructor arguments are positional, so their order must follow the
                    // entity's parameter order. Swapping two adjacent String arguments would still
                    // compile but would put values in the wrong fields.
                    _item = ClientImageMessageEntity(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpFileUrl,_tmpThumbnailUrl,_tmpFileName,_tmpFileSizeInBytes,_tmpSendAt,_tmpStatus,_tmpProgress,_tmpIsNew,_tmpReactionCode,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
                    _result.add(_item)
                }
                // Returns the finished list from the lambda. The finally block still closes the
                // statement before the value leaves.
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Shares its query shape and change-driven re-running with observeImageMessagesWithoutAppeal,
     * but filters on one given appeal id instead of on a missing one.
     */
    fun observeImageMessagesByAppealId(
        userKey: String,
        slaveId: String,
        appealId: String?,
    ): Flow<List<ClientImageMessageEntity>> {
        val _sql: String = "SELECT * FROM client_image_message WHERE user_key = ? AND slave_id = ? AND appeal_id = ?"
        return createFlow(__db, false, arrayOf<String>("client_image_message")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholders are filled in the order they appear in the SQL: user key, slave id,
                // then appeal id.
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
                // The column lookups run once per emission, because the lambda runs again each
                // time the table changes.
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
                val _result: MutableList<ClientImageMessageEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ClientImageMessageEntity
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSlaveId: String
                    _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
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
                    val _tmpFileUrl: String?
                    if (_stmt.isNull(_columnIndexOfFileUrl)) {
                        _tmpFileUrl = null
                    } else {
                        _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    }
                    val _tmpFileSizeInBytes: Long?
                    if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
                        _tmpFileSizeInBytes = null
                    } else {
                        _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    val _tmpStatus: DeliveryStatus
                    // Status decoding here uses the same converter as the other readers, so an
                    // unrecognised status text makes this Flow's run throw just as it does there.
                    _tmpStatus = __DeliveryStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
                    _tmpIsNew = _tmp != 0
                    val _tmpReactionCode: String?
                    if (_stmt.isNull(_columnIndexOfReactionCode)) {
                        _tmpReactionCode = null
                    } else {
                        _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
                    }
                    val _tmpQuoteId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteId)) {
                        _tmpQuoteId = null
                    } else {
                        _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
                    }
                    val _tmpQuoteText: String?
                    if (_stmt.isNull(_columnIndexOfQuoteText)) {
                        _tmpQuoteText = null
                    } else {
                        _tmpQuoteText = _stmt.getText(_columnIndexOfQuoteText)
                    }
                    val _tmpQuoteReplyId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteReplyId)) {
                        _tmpQuoteReplyId = null
                    } else {
                        _tmpQuoteReplyId = _stmt.getText(_columnIndexOfQuoteReplyId)
                    }
                    val _tmpQuoteFrom: SenderType?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmpQuoteFrom = null
                    } else {
                        _tmpQuoteFrom = __SenderType_stringToEnum(_stmt.getText(_columnIndexOfQuoteFrom))
                    }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmpQuoteType = null
                    } else {
                        _tmpQuoteType = __AttachmentType_stringToEnum(_stmt.getText(_columnIndexOfQuoteType))
                    }
                    val _tmpQuoteOriginalFilename: String?
                    if (_stmt.isNull(_columnIndexOfQuoteOriginalFilename)) {
                        _tmpQuoteOriginalFilename = null
                    } else {
                        _tmpQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuoteOriginalFilename)
                    }
                    val _tmpQuoteThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfQuoteThumbnail)) {
                        _tmpQuoteThumbnail = null
                    } else {
                        _tmpQuoteThumbnail = _stmt.getText(_columnIndexOfQuoteThumbnail)
                    }
                    // Each row produces a new entity object. Emitted lists share no instances with
                    // earlier emissions, because each run builds its objects from scratch.
                    _item = ClientImageMessageEntity(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpFileUrl,_tmpThumbnailUrl,_tmpFileName,_tmpFileSizeInBytes,_tmpSendAt,_tmpStatus,_tmpProgress,_tmpIsNew,_tmpReactionCode,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
                    _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This is blocking, not suspend: performBlocking holds the calling thread until the list is
     * built. The true and false arguments mark the read as read-only and outside a transaction.
     */
    fun getImageMessagesByQuoteId(
        userKey: String,
        slaveId: String,
        quoteId: String?,
    ): List<ClientImageMessageEntity> {
        // Returns the image rows that carry the given quote id within the user key and slave id
        // pair.
        val _sql: String = "SELECT * FROM client_image_message WHERE user_key = ? AND slave_id = ? AND quote_id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                // The quote id is bound as text, or as NULL when null. It fills the third
                // placeholder, after the two identifying strings.
                _argIndex = 3
                if (quoteId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, quoteId)
                }
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
                val _result: MutableList<ClientImageMessageEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ClientImageMessageEntity
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSlaveId: String
                    _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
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
                    val _tmpFileUrl: String?
                    if (_stmt.isNull(_columnIndexOfFileUrl)) {
                        _tmpFileUrl = null
                    } else {
                        _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    }
                    val _tmpFileSizeInBytes: Long?
                    if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
                        _tmpFileSizeInBytes = null
                    } else {
                        _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    val _tmpStatus: DeliveryStatus
                    // Decodes status the same way as the Flow readers, so an unknown status throws
                    // here too, straight to the blocking caller.
                    _tmpStatus = __DeliveryStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
                    _tmpIsNew = _tmp != 0
                    val _tmpReactionCode: String?
                    if (_stmt.isNull(_columnIndexOfReactionCode)) {
                        _tmpReactionCode = null
                    } else {
                        _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
                    }
                    val _tmpQuoteId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteId)) {
                        _tmpQuoteId = null
                    } else {
                        _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
                    }
                    val _tmpQuoteText: String?
                    if (_stmt.isNull(_columnIndexOfQuoteText)) {
                        _tmpQuoteText = null
                    } else {
                        _tmpQuoteText = _stmt.getText(_columnIndexOfQuoteText)
                    }
                    val _tmpQuoteReplyId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteReplyId)) {
                        _tmpQuoteReplyId = null
                    } else {
                        _tmpQuoteReplyId = _stmt.getText(_columnIndexOfQuoteReplyId)
                    }
                    val _tmpQuoteFrom: SenderType?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmpQuoteFrom = null
                    } else {
                        _tmpQuoteFrom = __SenderType_stringToEnum(_stmt.getText(_columnIndexOfQuoteFrom))
                    }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmpQuoteType = null
                    } else {
                        _tmpQuoteType = __AttachmentType_stringToEnum(_stmt.getText(_columnIndexOfQuoteType))
                    }
                    val _tmpQuoteOriginalFilename: String?
                    if (_stmt.isNull(_columnIndexOfQuoteOriginalFilename)) {
                        _tmpQuoteOriginalFilename = null
                    } else {
                        _tmpQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuoteOriginalFilename)
                    }
                    val _tmpQuoteThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfQuoteThumbnail)) {
                        _tmpQuoteThumbnail = null
                    } else {
                        _tmpQuoteThumbnail = _stmt.getText(_columnIndexOfQuoteThumbnail)
                    }
                    _item = ClientImageMessageEntity(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpFileUrl,_tmpThumbnailUrl,_tmpFileName,_tmpFileSizeInBytes,_tmpSendAt,_tmpStatus,_tmpProgress,_tmpIsNew,_tmpReactionCode,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
                    _result.add(_item)
                }
                // Returns the list out of the performBlocking lambda, and that list becomes this
                // method's return value.
                return@performBlocking _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A suspend, read-only lookup that returns at most one entity for the given user key, id and
     * slave id.
     */
    suspend fun getImageMessageById(
        userKey: String,
        id: String,
        slaveId: String,
    ): ClientImageMessageEntity? {
        // The filter names all three identifiers, so a row whose id matches but whose slave_id
        // differs is not returned.
        val _sql: String = "SELECT * FROM client_image_message WHERE user_key = ? AND id = ? AND slave_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _argIndex = 3
                _stmt.bindText(_argIndex, slaveId)
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
                val _result: ClientImageMessageEntity?
                if (_stmt.step()) {
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpSlaveId: String
                    _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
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
                    val _tmpFileUrl: String?
                    if (_stmt.isNull(_columnIndexOfFileUrl)) {
                        _tmpFileUrl = null
                    } else {
                        _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    }
                    val _tmpFileSizeInBytes: Long?
                    if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
                        _tmpFileSizeInBytes = null
                    } else {
                        _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    val _tmpStatus: DeliveryStatus
                    // Uses the same status decoding as the list readers. An unknown status text
                    // throws instead of producing null.
                    _tmpStatus = __DeliveryStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
                    _tmpIsNew = _tmp != 0
                    val _tmpReactionCode: String?
                    if (_stmt.isNull(_columnIndexOfReactionCode)) {
                        _tmpReactionCode = null
                    } else {
                        _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
                    }
                    val _tmpQuoteId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteId)) {
                        _tmpQuoteId = null
                    } else {
                        _tmpQuoteId = _stmt.getText(_columnIndexOfQuoteId)
                    }
                    val _tmpQuoteText: String?
                    if (_stmt.isNull(_columnIndexOfQuoteText)) {
                        _tmpQuoteText = null
                    } else {
                        _tmpQuoteText = _stmt.getText(_columnIndexOfQuoteText)
                    }
                    val _tmpQuoteReplyId: String?
                    if (_stmt.isNull(_columnIndexOfQuoteReplyId)) {
                        _tmpQuoteReplyId = null
                    } else {
                        _tmpQuoteReplyId = _stmt.getText(_columnIndexOfQuoteReplyId)
                    }
                    val _tmpQuoteFrom: SenderType?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmpQuoteFrom = null
                    } else {
                        _tmpQuoteFrom = __SenderType_stringToEnum(_stmt.getText(_columnIndexOfQuoteFrom))
                    }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmpQuoteType = null
                    } else {
                        _tmpQuoteType = __AttachmentType_stringToEnum(_stmt.getText(_columnIndexOfQuoteType))
                    }
                    val _tmpQuoteOriginalFilename: String?
                    if (_stmt.isNull(_columnIndexOfQuoteOriginalFilename)) {
                        _tmpQuoteOriginalFilename = null
                    } else {
                        _tmpQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuoteOriginalFilename)
                    }
                    val _tmpQuoteThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfQuoteThumbnail)) {
                        _tmpQuoteThumbnail = null
                    } else {
                        _tmpQuoteThumbnail = _stmt.getText(_columnIndexOfQuoteThumbnail)
                    }
                    _result = ClientImageMessageEntity(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpFileUrl,_tmpThumbnailUrl,_tmpFileName,_tmpFileSizeInBytes,_tmpSendAt,_tmpStatus,_tmpProgress,_tmpIsNew,_tmpReactionCode,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
                } else {
                    // A missing row gives null rather than throwing, so callers must handle the
                    // absent case.
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the changed-row count for the delete. For example, it gives 0 when no common row has
     * this user key, id and slave id.
     */
    suspend fun deleteCommonMessageById(userKey: String, id: String, slaveId: String): Int {
        val _sql: String = "DELETE FROM common_message WHERE user_key = ? AND id = ? AND slave_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _argIndex = 3
                _stmt.bindText(_argIndex, slaveId)
                // A DELETE returns no rows, so a single step() runs it to completion.
                _stmt.step()
                // The count is read on the same connection right after step() and before the
                // lambda ends, so no other statement on that connection runs in between.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    // Deletes every image message whose status is not NOT_DELIVERED.
    suspend fun deleteNotDeliveredImageMessages(userKey: String, slaveId: String): Int = performSuspending(__db, false, true) { _connection ->
        val _result: Int
        // The literal NOT_DELIVERED must equal DeliveryStatus.NOT_DELIVERED.name as the adapters
        // store it. Rows with any other status text, such as DELIVERED or RETRYING, are removed.
        val _sql: String = "DELETE FROM client_image_message WHERE user_key = ? AND slave_id = ? AND status != 'NOT_DELIVERED'"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, userKey)
            _argIndex = 2
            _stmt.bindText(_argIndex, slaveId)
            _stmt.step()
            // The count is read before the statement is closed and returned from the lambda as
            // this method's result.
            _result = getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
        _result
    }

    suspend fun deleteClientImageCommonMessages(userKey: String, slaveId: String) {
        // The literal CLIENT_IMAGE compares against the stored messageType name, and in SQLite ==
        // means the same as =. Common rows of other types for the pair are kept.
        val _sql: String = "DELETE FROM common_message WHERE user_key = ? AND slave_id = ? AND message_type == 'CLIENT_IMAGE'"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                // This returns no count, so callers cannot tell whether any common row was
                // removed.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun deleteClientImageMessages(userKey: String, slaveId: String) {
        // Removes every image row for the pair, whatever its status. The paired common rows are
        // removed by deleteClientImageCommonMessages.
        val _sql: String = "DELETE FROM client_image_message WHERE user_key = ? AND slave_id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun deleteDeliveredCommonImageMessages(userKey: String, slaveId: String): Int = performSuspending(__db, false, true) { _connection ->
        val _result: Int
        // The newlines and indentation around this SQL do not change how SQLite parses it. Only
        // CLIENT_IMAGE common rows with is_delivered = 1 are removed.
        val _sql: String = "\n            DELETE FROM common_message \n            WHERE user_key = ? AND slave_id = ? AND is_delivered == 1 AND message_type == 'CLIENT_IMAGE'\n        "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, userKey)
            _argIndex = 2
            _stmt.bindText(_argIndex, slaveId)
            _stmt.step()
            // Returns the number of rows just removed. deleteCommonAndImageMessagesTransaction
            // ignores this value.
            _result = getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
        _result
    }

    /**
     * Moves stalled uploads to a final state. For example, a PENDING row at progress 40 becomes
     * NOT_DELIVERED with progress 100. DELIVERED and NOT_DELIVERED rows keep their values, and the
     * number of rows changed is not returned.
     */
    suspend fun markPendingImagesNotDelivered(userKey: String, slaveId: String) {
        // The parentheses are needed because AND binds tighter than OR. Without them, RETRYING
        // rows of every user key and slave id would match.
        val _sql: String = "\n        UPDATE client_image_message\n        SET status = 'NOT_DELIVERED', progress = 100\n        WHERE user_key = ?\n        AND slave_id = ?\n        AND (status = 'PENDING' OR status = 'RETRYING')\n        "
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes the given progress with no range check, so a value such as 150 or -1 is stored
     * unchanged. Only progress changes, and status is left as it was.
     */
    suspend fun updateImageProgress(
        userKey: String,
        id: String,
        slaveId: String,
        progress: Int,
    ) {
        val _sql: String = "UPDATE client_image_message SET progress = ? WHERE user_key = ? AND id = ? AND slave_id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // progress takes placeholder 1 because its placeholder in SET comes before the
                // three in WHERE, even though it is the last parameter of the method.
                _stmt.bindLong(_argIndex, progress.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 3
                _stmt.bindText(_argIndex, id)
                _argIndex = 4
                _stmt.bindText(_argIndex, slaveId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    suspend fun markImageMessageRead(
        userKey: String,
        id: String,
        slaveId: String,
    ) {
        // The SQL names id before user_key, so the binding order below is id, userKey, slaveId,
        // which differs from the parameter order. Running it again on a row that is already read
        // just writes 0 again.
        val _sql: String = "UPDATE client_image_message SET is_new = 0 WHERE id = ? AND user_key = ? AND slave_id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound first to match the WHERE clause. Swapping it with userKey would
                // make the filter compare the wrong values and match nothing.
                _stmt.bindText(_argIndex, id)
                _argIndex = 2
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 3
                _stmt.bindText(_argIndex, slaveId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The companion holds the text-to-enum converters used by every reader. They are private, so
     * writers encode with .name and only this class decodes.
     */
    companion object {
        /**
         * Matches exact, case-sensitive enum names. The text operator, for example, is not
         * OPERATOR and throws IllegalArgumentException.
         */
        private fun __SenderType_stringToEnum(_value: String): SenderType = when (_value) {
            "OPERATOR" -> SenderType.OPERATOR
            "BOT" -> SenderType.BOT
            "CLIENT" -> SenderType.CLIENT
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

        /**
         * Recognises the four status names the adapters write. Three of them also appear as SQL
         * literals in the delete and mark methods, so renaming a constant means changing those
         * queries too.
         */
        private fun __DeliveryStatus_stringToEnum(_value: String): DeliveryStatus = when (_value) {
            "NOT_DELIVERED" -> DeliveryStatus.NOT_DELIVERED
            "RETRYING" -> DeliveryStatus.RETRYING
            "PENDING" -> DeliveryStatus.PENDING
            "DELIVERED" -> DeliveryStatus.DELIVERED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

        /**
         * Decodes quote_type, which is only reached for non-NULL values. Any text other than TEXT,
         * IMAGE or FILE throws.
         */
        private fun __AttachmentType_stringToEnum(_value: String): AttachmentType = when (_value) {
            "TEXT" -> AttachmentType.TEXT
            "IMAGE" -> AttachmentType.IMAGE
            "FILE" -> AttachmentType.FILE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }
}
