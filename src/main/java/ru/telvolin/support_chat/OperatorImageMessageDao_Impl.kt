/*
 * Stores, reads, updates and deletes operator image chat messages in SQLite through Room. It works
 * on the operator_image_message table and, for the paired methods, on common_message as well.
 * Single-row writes hand the row to one of four adapter objects built over this instance. Each
 * paired method runs two such calls inside one transaction: the insert, update and delete pairs
 * touch common_message first, while clearing touches operator_image_message first. Reads select
 * every column, filter by user_key and slave_id plus one more key, and rebuild each row into a
 * ChatMessageDto, turning stored text into enums through the three converters at the end.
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
 * Holds one database reference and four adapter objects and has no other mutable state. Every
 * public method opens its own connection block on __db and prepares and closes its own statement,
 * so calls from different coroutines never share a prepared statement.
 */
@Suppress("LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "VariableNaming")
public class OperatorImageMessageDao_Impl(
  __db: ChatDatabaseImpl_Impl,
) {
  /**
   * Typed as RoomDatabase although the constructor receives ChatDatabaseImpl_Impl, so the class
   * uses only the RoomDatabase API. It is the handle passed to every performSuspending,
   * performBlocking, performInTransactionSuspending and createFlow call here.
   */
  public val __db: RoomDatabase

  /**
   * Kotlin runs property initializers and init blocks in textual order, so this assignment happens
   * before the four adapters below are built with this. Moving the block under them would hand
   * each adapter an instance whose __db is not yet set while it is being constructed.
   */
  init {
    this.__db = __db
  }

  /**
   * The adapters are created once per instance and reused by every call, and each receives this
   * object. The methods here only forward the open connection and the row, and pass the adapter's
   * result back unchanged.
   */
  @Suppress("RedundantVisibilityModifier", "RedundantModalityModifier", "RemoveRedundantQualifierName")
  public val __insertionAdapterOfOperatorImageInsertAdapter: OperatorImageInsertAdapter = OperatorImageInsertAdapter(this)

  /**
   * Used only by insertCommonMessage, and through it by insertOperatorImageAndCommon.
   */
  @Suppress("RedundantVisibilityModifier", "RedundantModalityModifier", "RemoveRedundantQualifierName")
  public val __insertionAdapterOfCommonMessageInsertAdapter: CommonMessageInsertAdapter = CommonMessageInsertAdapter(this)

  /**
   * Used by upsertOperatorImageMessage, which calls nothing but this adapter's handle and returns
   * its Int.
   */
  @Suppress("RedundantVisibilityModifier", "RedundantModalityModifier", "RemoveRedundantQualifierName")
  public val __updateAdapterOfOperatorImageUpdateAdapter: OperatorImageUpdateAdapter = OperatorImageUpdateAdapter(this)

  /**
   * Used by upsertCommonMessage, which calls nothing but this adapter's handle and drops whatever
   * it returns.
   */
  @Suppress("RedundantVisibilityModifier", "RedundantModalityModifier", "RemoveRedundantQualifierName")
  public val __updateAdapterOfCommonMessageUpdateAdapter: CommonMessageUpdateAdapter = CommonMessageUpdateAdapter(this)

  /**
   * Runs as a write (isReadOnly false) inside a transaction (inTransaction true) and returns the
   * Long from insertAndReturnId unchanged. Every single-table write in this class passes the same
   * false, true pair, while the two direct reads pass true, false.
   */
  public suspend fun insertOperatorImageMessage(message: ChatMessageDto): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertionAdapterOfOperatorImageInsertAdapter.insertAndReturnId(_connection, message)
    _result
  }

  /**
   * Same flags and result handling as insertOperatorImageMessage, applied to a CommonMessage
   * through its own insert adapter.
   */
  public suspend fun insertCommonMessage(commonMessage: CommonMessage): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertionAdapterOfCommonMessageInsertAdapter.insertAndReturnId(_connection, commonMessage)
    _result
  }

  /**
   * Returns the Int produced by the update adapter's handle for this message without inspecting
   * it. A caller that needs to know whether a stored row was matched must check that value itself.
   */
  public suspend fun upsertOperatorImageMessage(message: ChatMessageDto): Int = performSuspending(__db, false, true) {
      _connection ->
    val _result: Int = __updateAdapterOfOperatorImageUpdateAdapter.handle(_connection, message)
    _result
  }

  /**
   * Unlike upsertOperatorImageMessage, this returns Unit. Because the expected result type is
   * Unit, the lambda's last expression is coerced to Unit and the value of handle is discarded.
   */
  public suspend fun upsertCommonMessage(commonMessage: CommonMessage): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfCommonMessageUpdateAdapter.handle(_connection, commonMessage)
  }

  // The common record goes first, then the operator image row.
  public suspend fun insertOperatorImageAndCommon(message: ChatMessageDto, commonMessage: CommonMessage): Unit {
    // Both inserts run in one write transaction. If the second call throws, the common row from
    // the first call is rolled back as well.
    performInTransactionSuspending(__db) {
      // Both inserted row ids are dropped here. A caller that needs either id has to call
      // insertCommonMessage or insertOperatorImageMessage directly.
      insertCommonMessage(commonMessage)
      insertOperatorImageMessage(message)
    }
  }

  public suspend fun upsertOperatorImageAndCommon(message: ChatMessageDto, commonMessage: CommonMessage): Unit {
    // Same order as the insert pair: common first, then operator image. The two updates run in
    // one transaction, and the Int returned by the second call is dropped.
    performInTransactionSuspending(__db) {
      upsertCommonMessage(commonMessage)
      // Nothing checks the outcome of the first update. The operator image update therefore runs
      // even when no common row was changed.
      upsertOperatorImageMessage(message)
    }
  }

  /**
   * Looks up one message by the full key of user_key, id and slave_id and returns null when no row
   * matches. If several rows matched, only the first one stepped is mapped and the rest are
   * ignored. All three parameters are non-null and bound as text.
   */
  public suspend fun getOperatorImageMessageById(
    userKey: String,
    id: String,
    slaveId: String,
  ): ChatMessageDto? {
    val _sql: String = "SELECT * FROM operator_image_message WHERE user_key = ? AND id = ? AND slave_id = ?"
    // Passes isReadOnly true and inTransaction false, so this lookup runs as a plain read with no
    // transaction around it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement on every path. That includes a throw from
      // a column lookup or an enum conversion, so no statement is left open on the connection.
      try {
        // Placeholders are 1-based: index 1 is user_key, 2 is id and 3 is slave_id, matching the
        // order of the ? marks in _sql. Reordering the WHERE clause without reordering these binds
        // would compare each column against the wrong value.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _argIndex = 3
        _stmt.bindText(_argIndex, slaveId)
        // Column positions are looked up by name in the result of SELECT *, so the table's
        // physical column order does not matter. If any of these 26 columns is missing from the
        // result, getColumnIndexOrThrow throws before any row is read.
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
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
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        // Holds the single mapped row, or null when step() reports no row. step() is called only
        // once, so a second matching row is never read.
        val _result: ChatMessageDto?
        if (_stmt.step()) {
          // user_key, id, slave_id, send_at, progress, is_new, status and is_edited are read
          // without an isNull check, because their values go into non-null locals. Every other
          // column is checked with isNull first, and SQL NULL becomes Kotlin null.
          val _tmpUserKey: String
          _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // dialog_id shows the pattern used for each nullable text column: test isNull first and
          // only then call getText, whose return type is a non-null String.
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
          // file_size_in_bytes is kept as a Long, so a size beyond the Int range, such as
          // 3000000000 bytes, passes through without narrowing.
          val _tmpFileSizeInBytes: Long?
          if (_stmt.isNull(_columnIndexOfFileSizeInBytes)) {
            _tmpFileSizeInBytes = null
          } else {
            _tmpFileSizeInBytes = _stmt.getLong(_columnIndexOfFileSizeInBytes)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
          // progress is read as a Long and narrowed with toInt(). A stored 57 gives 57, while a
          // value outside the Int range keeps only its low 32 bits.
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          // SQLite has no boolean type, so is_new is read as an integer: 0 gives false and any
          // other value, such as 1, gives true. is_edited below follows the same rule.
          val _tmpIsNew: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp != 0
          // status is required text and goes through __DeliveryStatus_stringToEnum. An
          // unrecognised value, such as pending in lower case, throws IllegalArgumentException and
          // aborts the whole read rather than yielding a partial message.
          val _tmpStatus: DeliveryStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp_1)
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_2 != 0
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
          // quote_from and quote_type are optional. NULL maps to null without calling a converter,
          // and only non-null text is passed to __SenderType_stringToEnum or
          // __AttachmentType_stringToEnum, both of which throw on an unknown string.
          val _tmpQuoteFrom: SenderType?
          if (_stmt.isNull(_columnIndexOfQuoteFrom)) {
            _tmpQuoteFrom = null
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuoteFrom)
            _tmpQuoteFrom = __SenderType_stringToEnum(_tmp_3)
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
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuoteType)
            _tmpQuoteType = __AttachmentType_stringToEnum(_tmp_4)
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
          // The arguments are positional, so they must follow the order of ChatMessageDto's
          // constructor. Adding or moving a column means changing this call, the column lookups
          // above and the other three row-mapping blocks in this class together.
          _result = ChatMessageDto(_tmpUserKey, _tmpId, _tmpDialogId, _tmpSlaveId, _tmpAppealId,
              _tmpFileUrl, _tmpThumbnailUrl, _tmpFileName, _tmpFileSizeInBytes, _tmpSendAt,
              _tmpProgress, _tmpIsNew, _tmpStatus, _tmpOperatorId, _tmpAvatarUrl, _tmpOperatorName,
              _tmpIsEdited, _tmpReactionCode, _tmpQuoteId, _tmpQuoteText, _tmpQuoteReplyId,
              _tmpQuoteFrom, _tmpQuoteSenderName, _tmpQuoteType, _tmpQuoteOriginalFilename,
              _tmpQuoteThumbnail)
        } else {
          _result = null
        }
        // The block's last expression becomes the value of performSuspending and so the method's
        // return value. The finally below still runs after that value is computed.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other reads, this is not suspend: it uses performBlocking, so the calling thread
   * waits for the query to finish. It returns every message for the user and slave whose quote_id
   * equals the given value. The order is whatever SQLite yields, since the query has no ORDER BY.
   */
  public fun getOperatorImageMessagesByQuote(
    userKey: String,
    slaveId: String,
    quoteId: String?,
  ): List<ChatMessageDto> {
    val _sql: String = "SELECT * FROM operator_image_message WHERE user_key = ? AND slave_id = ? AND quote_id = ?"
    // Passes the same read-only, no-transaction flags as the suspend lookup, but returns only
    // after the query has run on the current thread.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        _argIndex = 3
        // bindText takes a non-null String, so a null quoteId is bound with bindNull and any other
        // value is bound as text.
        if (quoteId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, quoteId)
        }
        // Uses the same name-based column lookup as getOperatorImageMessageById. It runs once
        // before the loop, so every row reuses these indices.
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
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
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        // Starts empty and gains one item per successful step(). The loop ends when step() returns
        // false, so zero matching rows give an empty list, never null.
        val _result: MutableList<ChatMessageDto> = mutableListOf()
        while (_stmt.step()) {
          // Each row is mapped exactly as in getOperatorImageMessageById, including the throwing
          // enum conversions. A single bad status or quote value therefore fails the whole list,
          // not just that row.
          val _item: ChatMessageDto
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
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpIsNew: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp != 0
          val _tmpStatus: DeliveryStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp_1)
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_2 != 0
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
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuoteFrom)
            _tmpQuoteFrom = __SenderType_stringToEnum(_tmp_3)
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
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuoteType)
            _tmpQuoteType = __AttachmentType_stringToEnum(_tmp_4)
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
          _item = ChatMessageDto(_tmpUserKey, _tmpId, _tmpDialogId, _tmpSlaveId, _tmpAppealId,
              _tmpFileUrl, _tmpThumbnailUrl, _tmpFileName, _tmpFileSizeInBytes, _tmpSendAt,
              _tmpProgress, _tmpIsNew, _tmpStatus, _tmpOperatorId, _tmpAvatarUrl, _tmpOperatorName,
              _tmpIsEdited, _tmpReactionCode, _tmpQuoteId, _tmpQuoteText, _tmpQuoteReplyId,
              _tmpQuoteFrom, _tmpQuoteSenderName, _tmpQuoteType, _tmpQuoteOriginalFilename,
              _tmpQuoteThumbnail)
          _result.add(_item)
        }
        // The list is returned as built. Its static type is MutableList, but the method exposes it
        // as List.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the rows matching the full key and returns the number of rows changed, read with
   * getTotalChangedRows right after step(). 0 means nothing matched; a value above 1 would mean
   * the key was not unique in the table.
   */
  public suspend fun deleteOperatorImageMessageById(
    userKey: String,
    id: String,
    slaveId: String,
  ): Int {
    val _sql: String = "DELETE FROM operator_image_message WHERE user_key = ? AND id = ? AND slave_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _argIndex = 3
        _stmt.bindText(_argIndex, slaveId)
        // A DELETE yields no result rows, so one step() runs it to completion. The count must be
        // read on the same connection before any other statement runs there, because it reflects
        // the most recent change.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every operator image row for the user and slave and reports no count. Called alone, it
   * leaves common_message untouched; clearOperatorImageMessages pairs it with
   * deleteCommonMessagesBySlave.
   */
  public suspend fun deleteOperatorImageMessagesBySlave(userKey: String, slaveId: String): Unit {
    val _sql: String = "DELETE FROM operator_image_message WHERE user_key = ? AND slave_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        // step() runs the DELETE. Its Boolean result is ignored and no changed-row count is read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike deleteCommonMessageById, this also filters on message_type, so common_message rows of
   * any other type for the same user and slave survive. The == in the SQL is SQLite's equality
   * operator, the same as =.
   */
  public suspend fun deleteCommonMessagesBySlave(userKey: String, slaveId: String): Unit {
    val _sql: String = "DELETE FROM common_message WHERE user_key = ? AND slave_id = ? AND message_type == 'OPERATOR_IMAGE'"
    return performSuspending(__db, false, true) { _connection ->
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
   * Deletes by the full key without looking at message_type, so it removes the common row whatever
   * its type. It returns the changed-row count the same way as deleteOperatorImageMessageById.
   */
  public suspend fun deleteCommonMessageById(
    userKey: String,
    id: String,
    slaveId: String,
  ): Int {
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
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears operator_image_message first and common_message second, both in one transaction, so a
   * failure in the second call also restores the image rows.
   */
  public suspend fun clearOperatorImageMessages(userKey: String, slaveId: String): Unit {
    performInTransactionSuspending(__db) {
      // Neither call returns a count, so this method gives no sign of how many rows were removed
      // from either table.
      deleteOperatorImageMessagesBySlave(userKey, slaveId)
      deleteCommonMessagesBySlave(userKey, slaveId)
    }
  }

  public suspend fun deleteCommonAndOperatorImage(
    userKey: String,
    id: String,
    slaveId: String,
  ): Unit {
    // Deletes the common row before the operator image row, both in one transaction. Both use
    // the same user_key, id and slave_id, so the two tables are expected to share that key. The
    // changed-row counts of both calls are dropped.
    performInTransactionSuspending(__db) {
      deleteCommonMessageById(userKey, id, slaveId)
      deleteOperatorImageMessageById(userKey, id, slaveId)
    }
  }

  /**
   * Returns a Flow that runs the query when collected and again whenever Room marks
   * operator_image_message as changed. The false argument means the query itself is not wrapped in
   * a transaction.
   */
  public fun observeOperatorImageMessagesByAppeal(
    userKey: String,
    slaveId: String,
    appealId: String?,
  ): Flow<List<ChatMessageDto>> {
    val _sql: String =
        "SELECT * FROM operator_image_message WHERE user_key = ? AND slave_id = ? AND appeal_id = ?"
    // The table-name array lists only operator_image_message, and that list decides which writes
    // trigger a new emission. Writes that touch only common_message do not produce a new list.
    return createFlow(__db, false, arrayOf("operator_image_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        _argIndex = 3
        // appealId is nullable, so null is bound with bindNull and any other value with bindText.
        // Rows with no appeal are selected by observeOperatorImageMessagesWithoutAppeal, which
        // uses IS NULL in its SQL instead of a placeholder.
        if (appealId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, appealId)
        }
        // The whole lambda is re-executed with a freshly prepared statement each time the table
        // changes, so these lookups and the binds above are repeated for every emission.
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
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
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        val _result: MutableList<ChatMessageDto> = mutableListOf()
        // Per-row mapping matches getOperatorImageMessagesByQuote. An exception from an enum
        // converter here propagates to the collector as a failure of the Flow.
        while (_stmt.step()) {
          val _item: ChatMessageDto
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
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpIsNew: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp != 0
          val _tmpStatus: DeliveryStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp_1)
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_2 != 0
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
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuoteFrom)
            _tmpQuoteFrom = __SenderType_stringToEnum(_tmp_3)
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
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuoteType)
            _tmpQuoteType = __AttachmentType_stringToEnum(_tmp_4)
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
          _item = ChatMessageDto(_tmpUserKey, _tmpId, _tmpDialogId, _tmpSlaveId, _tmpAppealId,
              _tmpFileUrl, _tmpThumbnailUrl, _tmpFileName, _tmpFileSizeInBytes, _tmpSendAt,
              _tmpProgress, _tmpIsNew, _tmpStatus, _tmpOperatorId, _tmpAvatarUrl, _tmpOperatorName,
              _tmpIsEdited, _tmpReactionCode, _tmpQuoteId, _tmpQuoteText, _tmpQuoteReplyId,
              _tmpQuoteFrom, _tmpQuoteSenderName, _tmpQuoteType, _tmpQuoteOriginalFilename,
              _tmpQuoteThumbnail)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches the same table as observeOperatorImageMessagesByAppeal but selects rows whose
   * appeal_id is NULL. IS NULL is the SQL test that matches a NULL column, since a comparison
   * using = with a NULL operand is never true.
   */
  public fun observeOperatorImageMessagesWithoutAppeal(userKey: String, slaveId: String):
      Flow<List<ChatMessageDto>> {
    val _sql: String =
        "SELECT * FROM operator_image_message WHERE user_key = ? AND slave_id = ? AND appeal_id is NULL"
    // Observes only operator_image_message, like the appeal-filtered Flow, so a change to
    // common_message alone does not re-run this query.
    return createFlow(__db, false, arrayOf("operator_image_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The query has only two placeholders, so binding stops at index 2; the no-appeal
        // condition is fixed in the SQL text.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_url")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFileSizeInBytes: Int = getColumnIndexOrThrow(_stmt, "file_size_in_bytes")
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
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        val _result: MutableList<ChatMessageDto> = mutableListOf()
        // Uses the same per-row mapping as the other readers. appeal_id still goes through the
        // isNull check, so every item here carries a null appealId.
        while (_stmt.step()) {
          val _item: ChatMessageDto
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
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpIsNew: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp != 0
          val _tmpStatus: DeliveryStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp_1)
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_2 != 0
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
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuoteFrom)
            _tmpQuoteFrom = __SenderType_stringToEnum(_tmp_3)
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
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuoteType)
            _tmpQuoteType = __AttachmentType_stringToEnum(_tmp_4)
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
          _item = ChatMessageDto(_tmpUserKey, _tmpId, _tmpDialogId, _tmpSlaveId, _tmpAppealId,
              _tmpFileUrl, _tmpThumbnailUrl, _tmpFileName, _tmpFileSizeInBytes, _tmpSendAt,
              _tmpProgress, _tmpIsNew, _tmpStatus, _tmpOperatorId, _tmpAvatarUrl, _tmpOperatorName,
              _tmpIsEdited, _tmpReactionCode, _tmpQuoteId, _tmpQuoteText, _tmpQuoteReplyId,
              _tmpQuoteFrom, _tmpQuoteSenderName, _tmpQuoteType, _tmpQuoteOriginalFilename,
              _tmpQuoteThumbnail)
          _result.add(_item)
        }
        // As with the other Flow, each emission is a new list built from scratch, not an update of
        // the previous one.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps stored status text to DeliveryStatus by exact, case-sensitive match on the four names.
   * PENDING gives DeliveryStatus.PENDING, while Pending falls to else and throws
   * IllegalArgumentException naming the value. Adding a DeliveryStatus constant without a branch
   * here makes rows with that status unreadable.
   */
  public fun __DeliveryStatus_stringToEnum(value: String): DeliveryStatus = when (value) {
    "RETRYING" -> DeliveryStatus.RETRYING
    "DELIVERED" -> DeliveryStatus.DELIVERED
    "NOT_DELIVERED" -> DeliveryStatus.NOT_DELIVERED
    "PENDING" -> DeliveryStatus.PENDING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * Used only for quote_type, and only when that column is not NULL. IMAGE, FILE and TEXT map to
   * their constants; any other text throws, so a quote stored with another type fails the read of
   * the whole row.
   */
  public fun __AttachmentType_stringToEnum(value: String): AttachmentType = when (value) {
    "IMAGE" -> AttachmentType.IMAGE
    "FILE" -> AttachmentType.FILE
    "TEXT" -> AttachmentType.TEXT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }

  /**
   * Used only for quote_from, and only when it is not NULL. BOT, OPERATOR and CLIENT are accepted
   * by exact match; anything else, such as client, throws IllegalArgumentException, which
   * propagates out of the enclosing read or Flow.
   */
  public fun __SenderType_stringToEnum(value: String): SenderType = when (value) {
    "BOT" -> SenderType.BOT
    "OPERATOR" -> SenderType.OPERATOR
    "CLIENT" -> SenderType.CLIENT
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
  }
}
