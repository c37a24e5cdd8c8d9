/*
 * Keeps operator file messages in two tables in step: it reads operator_file_message rows into
 * OperatorFileMessageEntity objects and writes or deletes them together with their common_message
 * rows. Inserts and updates go through adapter objects, and deletes bind their keys into DELETE
 * statements. Every write runs under Room's performSuspending, and the paired methods group two
 * writes inside performInTransactionSuspending. Each read prepares a SELECT *, binds its key
 * values, finds every column index by name and then decodes each row field by field. Stored
 * strings become DeliveryStatus, SenderType and AttachmentType through the private converters at
 * the end of the class. One read suspends, one blocks the calling thread, and two return Flows
 * that Room runs again whenever operator_file_message changes.
 */
package ru.telvolin.support_chat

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
 * Reads and writes operator_file_message, and common_message rows paired with it. Every single
 * write runs in its own transaction. The paired methods run both writes in one shared transaction.
 */
class OperatorFileMessageDao(__db: ChatDatabaseImpl_Impl) {
    /**
     * The constructor's database, typed as a plain RoomDatabase. Every query, write and Flow in
     * the class passes it to Room's helper functions, which supply the connection and manage any
     * transaction.
     */
    val __db: RoomDatabase = __db

    /**
     * Adapter that insertOperatorFileMessage hands each entity to. Its insertAndReturnId call
     * gives back the new row id. It is built with this DAO as its argument.
     */
    val __insertAdapterOfOperatorFileMessageEntity: OperatorFileMessageEntityInsertAdapter =
        OperatorFileMessageEntityInsertAdapter(this)

    /**
     * Insert adapter for common_message rows. insertCommonMessage returns the row id it reports.
     */
    val __insertAdapterOfCommonMessage: CommonMessageInsertAdapter = CommonMessageInsertAdapter(this)

    /**
     * Update adapter for file rows. updateOperatorFileMessage returns the Int from its handle call
     * to the caller.
     */
    val __updateAdapterOfOperatorFileMessageEntity: OperatorFileMessageEntityUpdateAdapter =
        OperatorFileMessageEntityUpdateAdapter(this)

    /**
     * Update adapter for common_message rows. updateCommonMessage calls it but returns no result
     * from it.
     */
    val __updateAdapterOfCommonMessage: CommonMessageUpdateAdapter = CommonMessageUpdateAdapter(this)

    // The common message is written before the file message that refers to it.
    suspend fun insertOperatorFileAndCommon(entity: OperatorFileMessageEntity, commonMessage: CommonMessage) {
        // Both inserts run in one transaction. If the second call throws, the common message is
        // rolled back with it, and the returned row ids are dropped.
        performInTransactionSuspending(__db) {
            insertCommonMessage(commonMessage)
            insertOperatorFileMessage(entity)
        }
    }

    suspend fun updateOperatorFileAndCommon(entity: OperatorFileMessageEntity, commonMessage: CommonMessage) {
        // Common message first, then the file message, committed together. A failure in the
        // second rolls back the first update. Both row counts are discarded, so a missing row
        // goes unnoticed.
        performInTransactionSuspending(__db) {
            updateCommonMessage(commonMessage)
            updateOperatorFileMessage(entity)
        }
    }

    /**
     * Takes the same three-part key, user key plus id plus slave id, that findOperatorFileMessage
     * reads by, so one message can be found and removed with the same values.
     */
    suspend fun deleteOperatorFileAndCommon(userKey: String, id: String, slaveId: String) {
        // The common row is deleted before the file row, both in one transaction. The
        // deleted-row counts are dropped, so the caller cannot tell whether either row existed.
        performInTransactionSuspending(__db) {
            deleteCommonMessage(userKey, id, slaveId)
            deleteOperatorFileMessage(userKey, id, slaveId)
        }
    }

    /**
     * Takes no id, unlike deleteOperatorFileAndCommon. It clears the whole user key and slave id
     * pair rather than a single message.
     */
    suspend fun deleteAllOperatorFilesAndCommon(userKey: String, slaveId: String) {
        // Removes every file message for this user key and slave id, then only the common messages
        // typed 'OPERATOR_FILE' for the same pair. The two deletes commit together, so a failure
        // in the second also restores the file rows.
        performInTransactionSuspending(__db) {
            deleteOperatorFileMessages(userKey, slaveId)
            deleteOperatorFileCommonMessages(userKey, slaveId)
        }
    }

    /**
     * The arguments mean read-only false and in-transaction true. Each write commits on its own
     * unless a paired method wraps it in a shared transaction.
     */
    suspend fun insertOperatorFileMessage(entity: OperatorFileMessageEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfOperatorFileMessageEntity.insertAndReturnId(_connection, entity)
        }

    /**
     * Returns the row id that the common-message adapter reports for the inserted row. When
     * insertOperatorFileAndCommon calls it, that id goes nowhere.
     */
    suspend fun insertCommonMessage(message: CommonMessage): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCommonMessage.insertAndReturnId(_connection, message)
        }

    /**
     * Passes back the Int from the adapter's handle call. updateCommonMessage, by contrast, drops
     * that result.
     */
    suspend fun updateOperatorFileMessage(entity: OperatorFileMessageEntity): Int =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfOperatorFileMessageEntity.handle(_connection, entity)
        }

    /**
     * Declared Unit, so whatever handle yields inside the lambda is not returned to the caller.
     */
    suspend fun updateCommonMessage(message: CommonMessage): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfCommonMessage.handle(_connection, message)
        }

    /**
     * Suspends until the lookup finishes. It returns the row whose user key, id and slave id all
     * equal the arguments, or null when no row does.
     */
    suspend fun findOperatorFileMessage(userKey: String, id: String, slaveId: String): OperatorFileMessageEntity? {
        // The three ? slots are filled below by position: 1 is the user key, 2 the id, 3 the slave
        // id.
        val _sql: String = "SELECT * FROM operator_file_message WHERE user_key = ? AND id = ? AND slave_id = ?"
        // The arguments true and false mark the call as read-only and run it outside a
        // transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The try spans binding, column lookup and decoding, so the finally closes the
            // statement even when one of them throws.
            try {
                // SQLite numbers bind slots from 1, so _argIndex starts at 1 and is set to 2 and
                // then 3.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _argIndex = 3
                _stmt.bindText(_argIndex, slaveId)
                // Indexes are looked up by column name, so the order of columns in SELECT * does
                // not matter. A name missing from the result throws before any row is read.
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(
                    _stmt,
                    "file_size_in_bytes"
                )
                // send_at, progress and is_new are read below as integers, while status is read as
                // text.
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
                val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
                val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
                val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_sender_name"
                )
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_original_filename"
                )
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_thumbnail"
                )
                // Holds the entity built from the first row that step() returns, or null when
                // step() reports no row. Any later matching row is never read.
                val _result: OperatorFileMessageEntity?
                if (_stmt.step()) {
                    // user_key, id and slave_id are read with getText and no isNull check, unlike
                    // the nullable columns around them.
                    val _tmpUserKey: String
                    _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    // Every nullable text column follows this pattern: isNull is tested first, so
                    // a SQL NULL becomes a Kotlin null and not a string.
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
                    val _tmpFileUrl: String?
                    if (_stmt.isNull(_columnIndexOfFileUrl)) {
                        _tmpFileUrl = null
                    } else {
                        _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    }
                    // A NULL file size stays null and does not become 0.
                    val _tmpFileSizeInBytes: Long?
                    if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
                        _tmpFileSizeInBytes = null
                    } else {
                        _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
                    }
                    // send_at is read as a non-null Long, with no isNull test.
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    val _tmpProgress: Int
                    // getLong followed by toInt keeps the low 32 bits. A stored 75 comes back as
                    // 75, while a value above Int.MAX_VALUE would wrap around.
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    // The boolean is stored as an integer: 0 gives false and any other value gives
                    // true, so 1 and 2 both read as true.
                    _tmpIsNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                    val _tmpStatus: DeliveryStatus
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    // Converted by exact name match. Unknown text such as 'delivered' in lower
                    // case throws IllegalArgumentException, and the throw ends the whole read.
                    _tmpStatus = __deliveryStatus_stringToEnum(_tmp)
                    val _tmpOperatorId: String?
                    if (_stmt.isNull(_columnIndexOfOperatorId)) {
                        _tmpOperatorId = null
                    } else {
                        _tmpOperatorId = _stmt.getText(_columnIndexOfOperatorId)
                    }
                    val _tmpAvatarUrl: String?
                    if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                        _tmpAvatarUrl = null
                    } else {
                        _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                    }
                    val _tmpOperatorName: String?
                    if (_stmt.isNull(_columnIndexOfOperatorName)) {
                        _tmpOperatorName = null
                    } else {
                        _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
                    }
                    val _tmpIsEdited: Boolean
                    // is_edited follows the same integer-to-boolean rule as is_new.
                    _tmpIsEdited = _stmt.getLong(_columnIndexOfIsEdited).toInt() != 0
                    val _tmpReactionCode: String?
                    if (_stmt.isNull(_columnIndexOfReactionCode)) {
                        _tmpReactionCode = null
                    } else {
                        _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
                    }
                    // The quote_* columns are each nullable and each is read on its own, so a row
                    // can carry a quote_id with a null quote_text.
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
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfQuoteFrom)
                    }
                    // The converter runs only when the column held text. A NULL quote_from stays
                    // null and never reaches __senderType_stringToEnum.
                    _tmpQuoteFrom = _tmp_1?.let { __senderType_stringToEnum(it) }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfQuoteType)
                    }
                    // Same null guard as quote_from, here into AttachmentType. Its converter
                    // accepts only TEXT, IMAGE and FILE.
                    _tmpQuoteType = _tmp_2?.let { __attachmentType_stringToEnum(it) }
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
                    // Values go to the constructor by position, in the order they were read above.
                    // Many neighbours are Strings, so if the entity's parameter order changed,
                    // values could shift into the wrong fields with no compile error, as long as
                    // the types still line up.
                    _result =
                        OperatorFileMessageEntity(
                            _tmpUserKey,
                            _tmpId,
                            _tmpDialogId,
                            _tmpSlaveId,
                            _tmpAppealId,
                            _tmpFileUrl,
                            _tmpFileName,
                            _tmpFileSizeInBytes,
                            _tmpSendAt,
                            _tmpProgress,
                            _tmpIsNew,
                            _tmpStatus,
                            _tmpOperatorId,
                            _tmpAvatarUrl,
                            _tmpOperatorName,
                            _tmpIsEdited,
                            _tmpReactionCode,
                            _tmpQuoteId,
                            _tmpQuoteText,
                            _tmpQuoteReplyId,
                            _tmpQuoteFrom,
                            _tmpQuoteSenderName,
                            _tmpQuoteType,
                            _tmpQuoteOriginalFilename,
                            _tmpQuoteThumbnail
                        )
                } else {
                    // None of the rows matched all three keys.
                    _result = null
                }
                // The last expression of the block, which performSuspending returns as the
                // method's result.
                _result
            } finally {
                // Runs on every exit path, including a failed enum conversion, so the prepared
                // statement is closed.
                _stmt.close()
            }
        }
    }

    /**
     * Not a suspend function. performBlocking runs the whole query and decoding before returning,
     * so the caller's thread waits until every matching row is read.
     */
    fun getFilesByQuoteId(
        userKey: String,
        slaveId: String,
        quoteId: String?
    ): List<OperatorFileMessageEntity> {
        // Selects rows whose user key, slave id and quote id equal the three bound values.
        val _sql: String = "SELECT * FROM operator_file_message WHERE user_key = ? AND slave_id = ? AND quote_id = ?"
        // Read-only and outside a transaction (true, false), like findOperatorFileMessage.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                _argIndex = 3
                // quoteId is nullable, so a null is bound as SQL NULL and not as text.
                if (quoteId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, quoteId)
                }
                // Column positions are resolved once here and reused for every row in the loop
                // below.
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(
                    _stmt,
                    "file_size_in_bytes"
                )
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
                val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
                val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
                val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_sender_name"
                )
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_original_filename"
                )
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_thumbnail"
                )
                // Starts empty. When no row matches, the method returns this empty list and not
                // null.
                val _result: MutableList<OperatorFileMessageEntity> = mutableListOf()
                // Each step() moves to the next row, and the loop ends when step() returns false
                // after the last one.
                while (_stmt.step()) {
                    val _item: OperatorFileMessageEntity
                    val _tmpUserKey: String
                    // Every field is decoded exactly as in findOperatorFileMessage. The same
                    // decoding appears in four methods, and all four have to change together when
                    // the entity changes.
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
                    val _tmpFileUrl: String?
                    if (_stmt.isNull(_columnIndexOfFileUrl)) {
                        _tmpFileUrl = null
                    } else {
                        _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    }
                    // A NULL size stays null here too, not 0.
                    val _tmpFileSizeInBytes: Long?
                    if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
                        _tmpFileSizeInBytes = null
                    } else {
                        _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    val _tmpProgress: Int
                    // Truncated to Int by toInt, as in the single-row read.
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    // Any nonzero stored value reads as true.
                    _tmpIsNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                    val _tmpStatus: DeliveryStatus
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    // Unknown status text throws here. The rows collected so far are then lost,
                    // because the list is never returned.
                    _tmpStatus = __deliveryStatus_stringToEnum(_tmp)
                    val _tmpOperatorId: String?
                    if (_stmt.isNull(_columnIndexOfOperatorId)) {
                        _tmpOperatorId = null
                    } else {
                        _tmpOperatorId = _stmt.getText(_columnIndexOfOperatorId)
                    }
                    val _tmpAvatarUrl: String?
                    if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                        _tmpAvatarUrl = null
                    } else {
                        _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                    }
                    val _tmpOperatorName: String?
                    if (_stmt.isNull(_columnIndexOfOperatorName)) {
                        _tmpOperatorName = null
                    } else {
                        _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
                    }
                    val _tmpIsEdited: Boolean
                    _tmpIsEdited = _stmt.getLong(_columnIndexOfIsEdited).toInt() != 0
                    val _tmpReactionCode: String?
                    if (_stmt.isNull(_columnIndexOfReactionCode)) {
                        _tmpReactionCode = null
                    } else {
                        _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
                    }
                    // quote_id is decoded with a null check here even though the query filtered on
                    // it.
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
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfQuoteFrom)
                    }
                    // Converted only when quote_from is not NULL.
                    _tmpQuoteFrom = _tmp_1?.let { __senderType_stringToEnum(it) }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfQuoteType)
                    }
                    // Converted only when quote_type is not NULL. Unknown text throws from
                    // __attachmentType_stringToEnum.
                    _tmpQuoteType = _tmp_2?.let { __attachmentType_stringToEnum(it) }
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
                    // Positional constructor call. The argument order has to match
                    // OperatorFileMessageEntity's parameters.
                    _item =
                        OperatorFileMessageEntity(
                            _tmpUserKey,
                            _tmpId,
                            _tmpDialogId,
                            _tmpSlaveId,
                            _tmpAppealId,
                            _tmpFileUrl,
                            _tmpFileName,
                            _tmpFileSizeInBytes,
                            _tmpSendAt,
                            _tmpProgress,
                            _tmpIsNew,
                            _tmpStatus,
                            _tmpOperatorId,
                            _tmpAvatarUrl,
                            _tmpOperatorName,
                            _tmpIsEdited,
                            _tmpReactionCode,
                            _tmpQuoteId,
                            _tmpQuoteText,
                            _tmpQuoteReplyId,
                            _tmpQuoteFrom,
                            _tmpQuoteSenderName,
                            _tmpQuoteType,
                            _tmpQuoteOriginalFilename,
                            _tmpQuoteThumbnail
                        )
                    // Rows are appended in the order SQLite returns them. The SQL has no ORDER BY,
                    // so that order is not defined by the query.
                    _result.add(_item)
                }
                // The filled list becomes performBlocking's return value and so the method's
                // result.
                _result
            } finally {
                // Closed whether the loop finished or a decode threw.
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the common_message row with this user key, id and slave id. It returns how many rows
     * the DELETE removed, which is 0 when none matched.
     */
    suspend fun deleteCommonMessage(userKey: String, id: String, slaveId: String): Int {
        val _sql: String = "DELETE FROM common_message WHERE user_key = ? AND id = ? AND slave_id = ?"
        // Write mode in a transaction (false, true). When deleteOperatorFileAndCommon calls it, it
        // runs within that method's transaction.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _argIndex = 3
                _stmt.bindText(_argIndex, slaveId)
                // step() runs the DELETE. A DELETE produces no result rows, so its Boolean return
                // is ignored.
                _stmt.step()
                // Has to follow step(). It reports the rows changed by the most recent completed
                // statement on this connection, which is this DELETE.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow, not a list. Room runs the query when the Flow is collected and again after
     * each change it detects in operator_file_message, and emits a fresh list each time.
     */
    fun observeFilesByAppealId(
        userKey: String,
        slaveId: String,
        appealId: String?
    ): Flow<List<OperatorFileMessageEntity>> {
        // Filters on user key, slave id and appeal id, bound in that order.
        val _sql: String = "SELECT * FROM operator_file_message WHERE user_key = ? AND slave_id = ? AND appeal_id = ?"
        // false means the query runs outside a transaction. The array names operator_file_message
        // as the only watched table, so a change to common_message alone triggers no new emission.
        return createFlow(__db, false, arrayOf<String>("operator_file_message")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                _argIndex = 3
                // appealId is nullable, so a null is bound as SQL NULL.
                if (appealId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, appealId)
                }
                // The whole block runs again on every emission, so these lookups repeat for each
                // run of the query.
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(
                    _stmt,
                    "file_size_in_bytes"
                )
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
                val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
                val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
                val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_sender_name"
                )
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_original_filename"
                )
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_thumbnail"
                )
                // A new list is built for each emission. When no row matches, the Flow emits an
                // empty list.
                val _result: MutableList<OperatorFileMessageEntity> = mutableListOf()
                // Walks every matching row of this run of the query.
                while (_stmt.step()) {
                    val _item: OperatorFileMessageEntity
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
                    val _tmpFileUrl: String?
                    if (_stmt.isNull(_columnIndexOfFileUrl)) {
                        _tmpFileUrl = null
                    } else {
                        _tmpFileUrl = _stmt.getText(_columnIndexOfFileUrl)
                    }
                    val _tmpFileName: String?
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    }
                    // Nullable Long for the file size, decoded as in the other reads.
                    val _tmpFileSizeInBytes: Long?
                    if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
                        _tmpFileSizeInBytes = null
                    } else {
                        _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
                    }
                    val _tmpSendAt: Long
                    _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
                    val _tmpProgress: Int
                    // Same Long-to-Int truncation as the other reads.
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    _tmpIsNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                    val _tmpStatus: DeliveryStatus
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    // An unknown status throws inside the Flow's block, so the collector receives
                    // the exception in place of a list.
                    _tmpStatus = __deliveryStatus_stringToEnum(_tmp)
                    val _tmpOperatorId: String?
                    if (_stmt.isNull(_columnIndexOfOperatorId)) {
                        _tmpOperatorId = null
                    } else {
                        _tmpOperatorId = _stmt.getText(_columnIndexOfOperatorId)
                    }
                    val _tmpAvatarUrl: String?
                    if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                        _tmpAvatarUrl = null
                    } else {
                        _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                    }
                    val _tmpOperatorName: String?
                    if (_stmt.isNull(_columnIndexOfOperatorName)) {
                        _tmpOperatorName = null
                    } else {
                        _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
                    }
                    val _tmpIsEdited: Boolean
                    _tmpIsEdited = _stmt.getLong(_columnIndexOfIsEdited).toInt() != 0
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
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfQuoteFrom)
                    }
                    // A NULL quote_from gives a null SenderType and skips the converter.
                    _tmpQuoteFrom = _tmp_1?.let { __senderType_stringToEnum(it) }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfQuoteType)
                    }
                    // A NULL quote_type gives a null AttachmentType and skips the converter.
                    _tmpQuoteType = _tmp_2?.let { __attachmentType_stringToEnum(it) }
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
                    // Same positional mapping as the other three reads.
                    _item =
                        OperatorFileMessageEntity(
                            _tmpUserKey,
                            _tmpId,
                            _tmpDialogId,
                            _tmpSlaveId,
                            _tmpAppealId,
                            _tmpFileUrl,
                            _tmpFileName,
                            _tmpFileSizeInBytes,
                            _tmpSendAt,
                            _tmpProgress,
                            _tmpIsNew,
                            _tmpStatus,
                            _tmpOperatorId,
                            _tmpAvatarUrl,
                            _tmpOperatorName,
                            _tmpIsEdited,
                            _tmpReactionCode,
                            _tmpQuoteId,
                            _tmpQuoteText,
                            _tmpQuoteReplyId,
                            _tmpQuoteFrom,
                            _tmpQuoteSenderName,
                            _tmpQuoteType,
                            _tmpQuoteOriginalFilename,
                            _tmpQuoteThumbnail
                        )
                    _result.add(_item)
                }
                // This list is the value the Flow emits for this run of the query.
                _result
            } finally {
                // Closes this run's statement. The next emission prepares a new one.
                _stmt.close()
            }
        }
    }

    /**
     * A Flow of the rows for this user key and slave id that have no appeal id. Like
     * observeFilesByAppealId, it runs again after each change to operator_file_message.
     */
    fun observeFilesWithoutAppeal(userKey: String,
                                  slaveId: String): Flow<List<OperatorFileMessageEntity>> {
        // The IS NULL test is written into the SQL, so only two parameters are bound.
        val _sql: String = "SELECT * FROM operator_file_message WHERE user_key = ? AND slave_id = ? AND appeal_id is NULL"
        // Same settings as observeFilesByAppealId: no transaction, and operator_file_message as
        // the only watched table.
        return createFlow(__db, false, arrayOf<String>("operator_file_message")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                // The same name-based lookup as the other reads, so the decoding below reads the
                // same 25 columns.
                val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
                val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
                val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
                val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(
                    _stmt,
                    "file_size_in_bytes"
                )
                val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
                val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
                val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
                val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
                val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
                val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
                val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
                val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
                val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
                val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_sender_name"
                )
                val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
                val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_original_filename"
                )
                val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(
                    _stmt,
                    "quote_thumbnail"
                )
                // Refilled on each run. It is empty when the pair has no file rows without an
                // appeal id.
                val _result: MutableList<OperatorFileMessageEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: OperatorFileMessageEntity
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
                    // The WHERE clause only admits rows with a NULL appeal_id, so this branch sets
                    // null for every row.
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
                    val _tmpProgress: Int
                    _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                    val _tmpIsNew: Boolean
                    _tmpIsNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                    val _tmpStatus: DeliveryStatus
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    // Unknown status text throws here as well, and the exception reaches the
                    // Flow's collector.
                    _tmpStatus = __deliveryStatus_stringToEnum(_tmp)
                    val _tmpOperatorId: String?
                    if (_stmt.isNull(_columnIndexOfOperatorId)) {
                        _tmpOperatorId = null
                    } else {
                        _tmpOperatorId = _stmt.getText(_columnIndexOfOperatorId)
                    }
                    val _tmpAvatarUrl: String?
                    if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                        _tmpAvatarUrl = null
                    } else {
                        _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
                    }
                    val _tmpOperatorName: String?
                    if (_stmt.isNull(_columnIndexOfOperatorName)) {
                        _tmpOperatorName = null
                    } else {
                        _tmpOperatorName = _stmt.getText(_columnIndexOfOperatorName)
                    }
                    val _tmpIsEdited: Boolean
                    _tmpIsEdited = _stmt.getLong(_columnIndexOfIsEdited).toInt() != 0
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
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfQuoteFrom)
                    }
                    // quote_from is converted only when it holds text.
                    _tmpQuoteFrom = _tmp_1?.let { __senderType_stringToEnum(it) }
                    val _tmpQuoteSenderName: String?
                    if (_stmt.isNull(_columnIndexOfQuoteSenderName)) {
                        _tmpQuoteSenderName = null
                    } else {
                        _tmpQuoteSenderName = _stmt.getText(_columnIndexOfQuoteSenderName)
                    }
                    val _tmpQuoteType: AttachmentType?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfQuoteType)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfQuoteType)
                    }
                    // quote_type is converted only when it holds text.
                    _tmpQuoteType = _tmp_2?.let { __attachmentType_stringToEnum(it) }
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
                    // Positional mapping, kept in the same order as the other three reads.
                    _item =
                        OperatorFileMessageEntity(
                            _tmpUserKey,
                            _tmpId,
                            _tmpDialogId,
                            _tmpSlaveId,
                            _tmpAppealId,
                            _tmpFileUrl,
                            _tmpFileName,
                            _tmpFileSizeInBytes,
                            _tmpSendAt,
                            _tmpProgress,
                            _tmpIsNew,
                            _tmpStatus,
                            _tmpOperatorId,
                            _tmpAvatarUrl,
                            _tmpOperatorName,
                            _tmpIsEdited,
                            _tmpReactionCode,
                            _tmpQuoteId,
                            _tmpQuoteText,
                            _tmpQuoteReplyId,
                            _tmpQuoteFrom,
                            _tmpQuoteSenderName,
                            _tmpQuoteType,
                            _tmpQuoteOriginalFilename,
                            _tmpQuoteThumbnail
                        )
                    // Appended in the order SQLite returns rows.
                    _result.add(_item)
                }
                // Emitted by the Flow as this run's result.
                _result
            } finally {
                // Closed after each run, including runs that throw.
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every file row for the user key and slave id. It returns nothing, so the number
     * removed is not reported.
     */
    suspend fun deleteOperatorFileMessages(userKey: String, slaveId: String) {
        val _sql: String = "DELETE FROM operator_file_message WHERE user_key = ? AND slave_id = ?"
        // Write mode in a transaction (false, true). The block's result is discarded, and no count
        // is read.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                // step() executes the DELETE. Matching zero rows is not an error and leaves the
                // table unchanged.
                _stmt.step()
            } finally {
                // Closed even if binding or the DELETE throws.
                _stmt.close()
            }
        }
    }

    /**
     * Removes one file row by its three keys. It returns the number of rows deleted, 0 when
     * nothing matched.
     */
    suspend fun deleteOperatorFileMessage(userKey: String, id: String, slaveId: String): Int {
        val _sql: String = "DELETE FROM operator_file_message WHERE user_key = ? AND id = ? AND slave_id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _argIndex = 3
                _stmt.bindText(_argIndex, slaveId)
                // Runs the DELETE before the count is read below.
                _stmt.step()
                // Counts the rows changed by the DELETE just executed on this connection.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the pair's common_message rows whose message_type equals 'OPERATOR_FILE'. Common
     * rows of any other type for the same user key and slave id stay.
     */
    suspend fun deleteOperatorFileCommonMessages(userKey: String, slaveId: String) {
        // SQLite treats == as =, so this is an ordinary equality test against the quoted text.
        val _sql: String =
            "DELETE FROM common_message WHERE user_key = ? AND slave_id = ? AND message_type == 'OPERATOR_FILE'"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userKey)
                _argIndex = 2
                _stmt.bindText(_argIndex, slaveId)
                // step() executes the DELETE, and no changed-row count is taken afterwards.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps status text to DeliveryStatus by exact match against the four names. Anything else,
     * including different letter case or extra spaces, throws IllegalArgumentException with the
     * value in its message.
     */
    private fun __deliveryStatus_stringToEnum(_value: String): DeliveryStatus = when (_value) {
        "PENDING" -> DeliveryStatus.PENDING
        "RETRYING" -> DeliveryStatus.RETRYING
        "DELIVERED" -> DeliveryStatus.DELIVERED
        "NOT_DELIVERED" -> DeliveryStatus.NOT_DELIVERED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Accepts exactly TEXT, IMAGE and FILE. It is called only for non-null quote_type values, so a
     * NULL column never reaches it.
     */
    private fun __attachmentType_stringToEnum(_value: String): AttachmentType = when (_value) {
        "TEXT" -> AttachmentType.TEXT
        "IMAGE" -> AttachmentType.IMAGE
        "FILE" -> AttachmentType.FILE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Accepts BOT, OPERATOR and CLIENT. It is reached only when quote_from holds text, and any
     * other text throws.
     */
    private fun __senderType_stringToEnum(_value: String): SenderType = when (_value) {
        "BOT" -> SenderType.BOT
        "OPERATOR" -> SenderType.OPERATOR
        "CLIENT" -> SenderType.CLIENT
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
}
