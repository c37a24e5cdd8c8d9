/*
 * Reads and writes operator text messages in a Room database, together with their paired rows in
 * the common_message table. Each single write runs an adapter object inside a performSuspending
 * write transaction. The combined insert, update and delete methods wrap two such calls in one
 * performInTransactionSuspending block, so both tables change together or not at all. Reads bind
 * user_key and slave_id, plus an id, quote_id or appeal_id, into SELECT * queries. They map 22
 * named columns into an OperatorTextMessage and turn stored enum names back into enums through the
 * companion converters. Results come back as a suspend single lookup, a blocking list, or Flows
 * that query again when operator_text_message changes.
 */
package ru.telvolin.support_chat

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl_Impl

/**
 * Holds the database and four write adapters, and gives a method for each table operation. Every
 * adapter is built with a reference to this instance, so it can reach the same database. All reads
 * are written by hand as prepared statements that are closed in finally blocks.
 */
class OperatorTextMessageDao(db: ChatDatabaseImpl_Impl) {
  /**
   * Typed as RoomDatabase although the constructor takes ChatDatabaseImpl_Impl. Every method here
   * passes this same object to performSuspending, performBlocking, createFlow or
   * performInTransactionSuspending, so all work shares one database and its transaction state.
   */
  val database: RoomDatabase = db

  /**
   * Used only by insertOperatorText, which calls its insertAndReturnId with the open connection.
   */
  val operatorTextInsertionAdapter: OperatorTextInsertionAdapter = OperatorTextInsertionAdapter(this)

  /**
   * Used only by insertCommonMessage. Like the other adapters, it receives this DAO at
   * construction time rather than the database directly.
   */
  val commonMessageInsertionAdapter: CommonMessageInsertAdapter = CommonMessageInsertAdapter(this)

  /**
   * Used only by updateOperatorText, whose Int result is whatever this adapter's handle returns.
   */
  val operatorTextUpdateAdapter: OperatorTextMessageUpdateAdapter = OperatorTextMessageUpdateAdapter(this)

  /**
   * Despite the field name, this is a CommonMessageUpdateAdapter, and its only caller is
   * updateCommonMessage. The delete methods in this class run raw DELETE statements and do not
   * touch it.
   */
  val commonMessageDeleteAdapter: CommonMessageUpdateAdapter = CommonMessageUpdateAdapter(this)

  /**
   * The arguments false and true ask for a writable connection inside a transaction. The Long
   * result is passed through unchanged from insertAndReturnId.
   */
  public suspend fun insertOperatorText(operatorText: OperatorTextMessage): Long = performSuspending(database, false, true) { _connection ->
    return@performSuspending operatorTextInsertionAdapter.insertAndReturnId(_connection, operatorText)
  }

  /**
   * Runs the update adapter in a write transaction and returns its Int. Callers can compare that
   * value against zero to learn whether handle reported a change.
   */
  public suspend fun updateOperatorText(operatorText: OperatorTextMessage): Int = performSuspending(database, false, true) { _connection ->
    return@performSuspending operatorTextUpdateAdapter.handle(_connection, operatorText)
  }

  /**
   * Same pattern as insertOperatorText but for common_message. The returned Long comes straight
   * from the adapter.
   */
  public suspend fun insertCommonMessage(commonMessage: CommonMessage): Long = performSuspending(database, false, true) { _connection ->
    return@performSuspending commonMessageInsertionAdapter.insertAndReturnId(_connection, commonMessage)
  }

  /**
   * Unlike updateOperatorText, this discards the value from handle and returns Unit, so callers
   * cannot tell from it whether any row matched.
   */
  public suspend fun updateCommonMessage(commonMessage: CommonMessage): Unit = performSuspending(database, false, true) { _connection ->
    commonMessageDeleteAdapter.handle(_connection, commonMessage)
  }

  // The common message row is written before the operator text row.
  public suspend fun insertCommonAndOperatorText(operatorText: OperatorTextMessage, commonMessage: CommonMessage): Unit = performInTransactionSuspending(database) {
    // Both inserts run in one enclosing transaction. If the second insert throws, the common
    // message row is rolled back too.
    insertCommonMessage(commonMessage)
    // The Long ids returned by both inserts are dropped and the method returns Unit. A caller that
    // needs the ids must call the single insert methods itself.
    insertOperatorText(operatorText)
  }

  /**
   * The two updates also run in one enclosing transaction. A failure in updateOperatorText undoes
   * the first step.
   */
  public suspend fun updateCommonAndOperatorText(operatorText: OperatorTextMessage, commonMessage: CommonMessage): Unit = performInTransactionSuspending(database) {
    // The common row is updated first. Because the block returns Unit, the Int from
    // updateOperatorText below is discarded as well.
    updateCommonMessage(commonMessage)
    // If this throws, the enclosing transaction is not committed, so the common_message change
    // made above is not kept either.
    updateOperatorText(operatorText)
  }

  /**
   * Operator text rows are removed first, then common rows, both in one enclosing transaction.
   * If the second delete fails, the operator text delete is rolled back as well.
   */
  public suspend fun deleteCommonAndOperatorTexts(userKey: String, slaveId: String): Unit = performInTransactionSuspending(database) {
    // Removes every operator_text_message row for this user_key and slave_id pair, whatever its
    // appeal_id.
    deleteOperatorTexts(userKey, slaveId)
    // Deletes only common_message rows whose message_type is OPERATOR_TEXT. Common rows of other
    // types for the same user and slave survive this call.
    deleteCommonMessages(userKey, slaveId)
  }

  /**
   * Looks up one operator text by its three key parts and returns null when nothing matches. Only
   * the first row is read, so if several rows share these three values, the rest are ignored. The
   * read runs with isReadOnly true and no transaction.
   */
  public suspend fun findOperatorTextById(
    userKey: String,
    id: String,
    slaveId: String,
  ): OperatorTextMessage? {
    // SELECT * makes the column order depend on the table, so each column is located by name below
    // rather than by position.
    val _sql: String = "SELECT * FROM operator_text_message WHERE user_key = ? AND id = ? AND slave_id = ?"
    // true and false mean a read-only connection with no transaction. This is a suspend call, so
    // it does not block the caller's thread the way queryByQuoteId does.
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement on every path, including an exception from a bind,
      // a missing column or an enum conversion.
      try {
        // SQLite bind positions start at 1. The three placeholders in _sql are filled in the order
        // user_key, id, slave_id.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _argIndex = 3
        _stmt.bindText(_argIndex, slaveId)
        // getColumnIndexOrThrow throws if the result lacks the named column. A schema without, for
        // example, quote_thumbnail fails here before any row is read.
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
        // The reaction_code column feeds the value named _tmpQuotedReactionCode, which becomes the
        // 14th constructor argument.
        val _columnIndexOfQuotedReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfQuotedQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuotedQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuotedQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuotedQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuotedQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuotedQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuotedQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuotedQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        // Stays unassigned until the branch below sets either a built message or null.
        val _result: OperatorTextMessage?
        if (_stmt.step()) {
          val _tmpUserKey: String
          // user_key, id, slave_id and status are read without an isNull check, because they map
          // to non-null Kotlin types.
          _tmpUserKey = _stmt.getText(_columnIndexOfUserKey)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // Nullable columns are tested with isNull first, so an SQL NULL becomes a Kotlin null
          // instead of a text value.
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
          val _tmpSlaveId: String
          _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          // send_at is read as a 64-bit integer. SQLite returns 0 for a NULL in an integer read,
          // so a NULL here would arrive as 0.
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
          val _tmpIsNew: Boolean
          val _tmp: Int
          // toInt keeps only the low 32 bits. Stored 0 and 1 give false and true, 7 gives true,
          // and 4294967296 truncates to 0 and gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp != 0
          val _tmpStatus: DeliveryStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfStatus)
          // A status text outside the four names known to __DeliveryStatus_stringToEnum throws
          // IllegalArgumentException, which aborts the whole lookup rather than returning null.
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
          // Decoded the same way as is_new: any nonzero low 32 bits mean edited.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_2 != 0
          val _tmpQuotedReactionCode: String?
          if (_stmt.isNull(_columnIndexOfQuotedReactionCode)) {
            _tmpQuotedReactionCode = null
          } else {
            _tmpQuotedReactionCode = _stmt.getText(_columnIndexOfQuotedReactionCode)
          }
          val _tmpQuotedQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteId)) {
            _tmpQuotedQuoteId = null
          } else {
            _tmpQuotedQuoteId = _stmt.getText(_columnIndexOfQuotedQuoteId)
          }
          val _tmpQuotedQuoteText: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteText)) {
            _tmpQuotedQuoteText = null
          } else {
            _tmpQuotedQuoteText = _stmt.getText(_columnIndexOfQuotedQuoteText)
          }
          val _tmpQuotedQuoteReplyId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteReplyId)) {
            _tmpQuotedQuoteReplyId = null
          } else {
            _tmpQuotedQuoteReplyId = _stmt.getText(_columnIndexOfQuotedQuoteReplyId)
          }
          // quote_from is optional. NULL stays null and is never passed to the converter, so only
          // non-null text can throw here.
          val _tmpQuotedQuoteFrom: SenderType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteFrom)) {
            _tmpQuotedQuoteFrom = null
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuotedQuoteFrom)
            _tmpQuotedQuoteFrom = __SenderType_stringToEnum(_tmp_3)
          }
          val _tmpQuotedQuoteSenderName: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteSenderName)) {
            _tmpQuotedQuoteSenderName = null
          } else {
            _tmpQuotedQuoteSenderName = _stmt.getText(_columnIndexOfQuotedQuoteSenderName)
          }
          // Same rule as quote_from: a NULL quote_type gives a null AttachmentType, and a non-null
          // unknown name throws.
          val _tmpQuotedQuoteType: AttachmentType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteType)) {
            _tmpQuotedQuoteType = null
          } else {
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuotedQuoteType)
            _tmpQuotedQuoteType = __AttachmentType_stringToEnum(_tmp_4)
          }
          val _tmpQuotedQuoteOriginalFilename: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteOriginalFilename)) {
            _tmpQuotedQuoteOriginalFilename = null
          } else {
            _tmpQuotedQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuotedQuoteOriginalFilename)
          }
          val _tmpQuotedQuoteThumbnail: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteThumbnail)) {
            _tmpQuotedQuoteThumbnail = null
          } else {
            _tmpQuotedQuoteThumbnail = _stmt.getText(_columnIndexOfQuotedQuoteThumbnail)
          }
          // The 22 arguments are positional and must follow OperatorTextMessage's parameter order
          // exactly. Swapping two String arguments would compile but would put the values into the
          // wrong fields.
          _result = OperatorTextMessage(_tmpUserKey,_tmpId,_tmpDialogId,_tmpAppealId,_tmpSlaveId,_tmpText,_tmpSendAt,_tmpIsNew,_tmpStatus,_tmpOperatorId,_tmpAvatarUrl,_tmpOperatorName,_tmpIsEdited,_tmpQuotedReactionCode,_tmpQuotedQuoteId,_tmpQuotedQuoteText,_tmpQuotedQuoteReplyId,_tmpQuotedQuoteFrom,_tmpQuotedQuoteSenderName,_tmpQuotedQuoteType,_tmpQuotedQuoteOriginalFilename,_tmpQuotedQuoteThumbnail)
        } else {
          // No matching row yields null, not an exception.
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing releases the prepared statement even when mapping threw partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every message with the given quote_id for this user and slave. performBlocking runs
   * the query on the calling thread and waits for it, so this should not be called from a thread
   * that must stay responsive.
   */
  public fun queryByQuoteId(
    userKey: String,
    slaveId: String,
    quoteId: String?,
  ): List<OperatorTextMessage> {
    // When quoteId is null, the bound comparison becomes quote_id = NULL, which SQL never treats
    // as true. A null quoteId therefore returns an empty list, not the unquoted messages.
    val _sql: String = "SELECT * FROM operator_text_message WHERE user_key = ? AND slave_id = ? AND quote_id = ?"
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        _argIndex = 3
        // The parameter is nullable, so a null is bound explicitly. This keeps the parameter count
        // at three whatever the input.
        if (quoteId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, quoteId)
        }
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
        val _columnIndexOfQuotedReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfQuotedQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuotedQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuotedQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuotedQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuotedQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuotedQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuotedQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuotedQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        // If no row matches, this empty list is returned as is.
        val _result: MutableList<OperatorTextMessage> = mutableListOf()
        // step returns true for each row in turn and false once the results are exhausted. The
        // loop maps one row per pass, with no ordering clause, so list order is whatever SQLite
        // produces.
        while (_stmt.step()) {
          val _item: OperatorTextMessage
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
          val _tmpAppealId: String?
          if (_stmt.isNull(_columnIndexOfAppealId)) {
            _tmpAppealId = null
          } else {
            _tmpAppealId = _stmt.getText(_columnIndexOfAppealId)
          }
          val _tmpSlaveId: String
          _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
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
          val _tmpQuotedReactionCode: String?
          if (_stmt.isNull(_columnIndexOfQuotedReactionCode)) {
            _tmpQuotedReactionCode = null
          } else {
            _tmpQuotedReactionCode = _stmt.getText(_columnIndexOfQuotedReactionCode)
          }
          val _tmpQuotedQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteId)) {
            _tmpQuotedQuoteId = null
          } else {
            _tmpQuotedQuoteId = _stmt.getText(_columnIndexOfQuotedQuoteId)
          }
          val _tmpQuotedQuoteText: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteText)) {
            _tmpQuotedQuoteText = null
          } else {
            _tmpQuotedQuoteText = _stmt.getText(_columnIndexOfQuotedQuoteText)
          }
          val _tmpQuotedQuoteReplyId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteReplyId)) {
            _tmpQuotedQuoteReplyId = null
          } else {
            _tmpQuotedQuoteReplyId = _stmt.getText(_columnIndexOfQuotedQuoteReplyId)
          }
          val _tmpQuotedQuoteFrom: SenderType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteFrom)) {
            _tmpQuotedQuoteFrom = null
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuotedQuoteFrom)
            _tmpQuotedQuoteFrom = __SenderType_stringToEnum(_tmp_3)
          }
          val _tmpQuotedQuoteSenderName: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteSenderName)) {
            _tmpQuotedQuoteSenderName = null
          } else {
            _tmpQuotedQuoteSenderName = _stmt.getText(_columnIndexOfQuotedQuoteSenderName)
          }
          val _tmpQuotedQuoteType: AttachmentType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteType)) {
            _tmpQuotedQuoteType = null
          } else {
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuotedQuoteType)
            _tmpQuotedQuoteType = __AttachmentType_stringToEnum(_tmp_4)
          }
          val _tmpQuotedQuoteOriginalFilename: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteOriginalFilename)) {
            _tmpQuotedQuoteOriginalFilename = null
          } else {
            _tmpQuotedQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuotedQuoteOriginalFilename)
          }
          val _tmpQuotedQuoteThumbnail: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteThumbnail)) {
            _tmpQuotedQuoteThumbnail = null
          } else {
            _tmpQuotedQuoteThumbnail = _stmt.getText(_columnIndexOfQuotedQuoteThumbnail)
          }
          // Built from the same 22 positional values as in findOperatorTextById. Any change to the
          // row mapping must be made in all four read methods.
          _item = OperatorTextMessage(_tmpUserKey,_tmpId,_tmpDialogId,_tmpAppealId,_tmpSlaveId,_tmpText,_tmpSendAt,_tmpIsNew,_tmpStatus,_tmpOperatorId,_tmpAvatarUrl,_tmpOperatorName,_tmpIsEdited,_tmpQuotedReactionCode,_tmpQuotedQuoteId,_tmpQuotedQuoteText,_tmpQuotedQuoteReplyId,_tmpQuotedQuoteFrom,_tmpQuotedQuoteSenderName,_tmpQuotedQuoteType,_tmpQuotedQuoteOriginalFilename,_tmpQuotedQuoteThumbnail)
          _result.add(_item)
        }
        // The mutable list is returned under its List type. Callers can add to it only by casting.
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes all operator text rows for this user and slave inside a write transaction and returns
   * nothing. No count of deleted rows is available from it.
   */
  public suspend fun deleteOperatorTexts(userKey: String, slaveId: String): Unit {
    val _sql: String = "DELETE FROM operator_text_message WHERE user_key = ? AND slave_id = ?"
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        // A DELETE produces no result rows, so a single step executes the whole statement.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the messages for one appeal now and again after each change to operator_text_message.
   * Collection drives the query, so nothing runs until someone collects.
   */
  public fun flowByAppealId(
    userKey: String,
    slaveId: String,
    appealId: String?,
  ): Flow<List<OperatorTextMessage>> {
    // As in queryByQuoteId, binding a null appealId makes appeal_id = NULL, which never matches.
    // Messages with no appeal are read through flowWithoutAppeal instead.
    val _sql: String = "SELECT * FROM operator_text_message WHERE user_key = ? AND slave_id = ? AND appeal_id = ?"
    // Only operator_text_message is listed as an observed table, so writes to common_message alone
    // do not trigger a new emission. The false argument means the query runs outside a
    // transaction.
    return createFlow(database, false, arrayOf("operator_text_message")) { _connection ->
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
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
        val _columnIndexOfQuotedReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfQuotedQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuotedQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuotedQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuotedQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuotedQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuotedQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuotedQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuotedQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        // A fresh list is built on every re-query. Each emission is therefore a separate list, not
        // an update of the previous one.
        val _result: MutableList<OperatorTextMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: OperatorTextMessage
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
          val _tmpAppealId: String?
          if (_stmt.isNull(_columnIndexOfAppealId)) {
            _tmpAppealId = null
          } else {
            _tmpAppealId = _stmt.getText(_columnIndexOfAppealId)
          }
          val _tmpSlaveId: String
          _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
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
          val _tmpQuotedReactionCode: String?
          if (_stmt.isNull(_columnIndexOfQuotedReactionCode)) {
            _tmpQuotedReactionCode = null
          } else {
            _tmpQuotedReactionCode = _stmt.getText(_columnIndexOfQuotedReactionCode)
          }
          val _tmpQuotedQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteId)) {
            _tmpQuotedQuoteId = null
          } else {
            _tmpQuotedQuoteId = _stmt.getText(_columnIndexOfQuotedQuoteId)
          }
          val _tmpQuotedQuoteText: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteText)) {
            _tmpQuotedQuoteText = null
          } else {
            _tmpQuotedQuoteText = _stmt.getText(_columnIndexOfQuotedQuoteText)
          }
          val _tmpQuotedQuoteReplyId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteReplyId)) {
            _tmpQuotedQuoteReplyId = null
          } else {
            _tmpQuotedQuoteReplyId = _stmt.getText(_columnIndexOfQuotedQuoteReplyId)
          }
          val _tmpQuotedQuoteFrom: SenderType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteFrom)) {
            _tmpQuotedQuoteFrom = null
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuotedQuoteFrom)
            _tmpQuotedQuoteFrom = __SenderType_stringToEnum(_tmp_3)
          }
          val _tmpQuotedQuoteSenderName: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteSenderName)) {
            _tmpQuotedQuoteSenderName = null
          } else {
            _tmpQuotedQuoteSenderName = _stmt.getText(_columnIndexOfQuotedQuoteSenderName)
          }
          val _tmpQuotedQuoteType: AttachmentType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteType)) {
            _tmpQuotedQuoteType = null
          } else {
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuotedQuoteType)
            _tmpQuotedQuoteType = __AttachmentType_stringToEnum(_tmp_4)
          }
          val _tmpQuotedQuoteOriginalFilename: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteOriginalFilename)) {
            _tmpQuotedQuoteOriginalFilename = null
          } else {
            _tmpQuotedQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuotedQuoteOriginalFilename)
          }
          val _tmpQuotedQuoteThumbnail: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteThumbnail)) {
            _tmpQuotedQuoteThumbnail = null
          } else {
            _tmpQuotedQuoteThumbnail = _stmt.getText(_columnIndexOfQuotedQuoteThumbnail)
          }
          _item = OperatorTextMessage(_tmpUserKey,_tmpId,_tmpDialogId,_tmpAppealId,_tmpSlaveId,_tmpText,_tmpSendAt,_tmpIsNew,_tmpStatus,_tmpOperatorId,_tmpAvatarUrl,_tmpOperatorName,_tmpIsEdited,_tmpQuotedReactionCode,_tmpQuotedQuoteId,_tmpQuotedQuoteText,_tmpQuotedQuoteReplyId,_tmpQuotedQuoteFrom,_tmpQuotedQuoteSenderName,_tmpQuotedQuoteType,_tmpQuotedQuoteOriginalFilename,_tmpQuotedQuoteThumbnail)
          _result.add(_item)
        }
        // Returning from the createFlow block hands this list to the Flow as one emitted value.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the messages of this user and slave whose appeal_id is NULL, and emits again whenever
   * operator_text_message changes. It takes no appeal argument, so it covers exactly the case that
   * flowByAppealId cannot match.
   */
  public fun flowWithoutAppeal(userKey: String, slaveId: String): Flow<List<OperatorTextMessage>> {
    // IS NULL matches rows with no appeal, unlike = ?, which never matches NULL. Any row with an
    // appeal_id value is excluded.
    val _sql: String = "SELECT * FROM operator_text_message WHERE user_key = ? AND slave_id = ? AND appeal_id is NULL"
    // Watches the same single table as flowByAppealId, so both flows query again after the same
    // writes.
    return createFlow(database, false, arrayOf("operator_text_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "is_edited")
        val _columnIndexOfQuotedReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfQuotedQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuotedQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuotedQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuotedQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuotedQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuotedQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuotedQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt, "quote_original_filename")
        val _columnIndexOfQuotedQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        val _result: MutableList<OperatorTextMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: OperatorTextMessage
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
          val _tmpAppealId: String?
          if (_stmt.isNull(_columnIndexOfAppealId)) {
            _tmpAppealId = null
          } else {
            _tmpAppealId = _stmt.getText(_columnIndexOfAppealId)
          }
          val _tmpSlaveId: String
          _tmpSlaveId = _stmt.getText(_columnIndexOfSlaveId)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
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
          val _tmpQuotedReactionCode: String?
          if (_stmt.isNull(_columnIndexOfQuotedReactionCode)) {
            _tmpQuotedReactionCode = null
          } else {
            _tmpQuotedReactionCode = _stmt.getText(_columnIndexOfQuotedReactionCode)
          }
          val _tmpQuotedQuoteId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteId)) {
            _tmpQuotedQuoteId = null
          } else {
            _tmpQuotedQuoteId = _stmt.getText(_columnIndexOfQuotedQuoteId)
          }
          val _tmpQuotedQuoteText: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteText)) {
            _tmpQuotedQuoteText = null
          } else {
            _tmpQuotedQuoteText = _stmt.getText(_columnIndexOfQuotedQuoteText)
          }
          val _tmpQuotedQuoteReplyId: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteReplyId)) {
            _tmpQuotedQuoteReplyId = null
          } else {
            _tmpQuotedQuoteReplyId = _stmt.getText(_columnIndexOfQuotedQuoteReplyId)
          }
          val _tmpQuotedQuoteFrom: SenderType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteFrom)) {
            _tmpQuotedQuoteFrom = null
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfQuotedQuoteFrom)
            _tmpQuotedQuoteFrom = __SenderType_stringToEnum(_tmp_3)
          }
          val _tmpQuotedQuoteSenderName: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteSenderName)) {
            _tmpQuotedQuoteSenderName = null
          } else {
            _tmpQuotedQuoteSenderName = _stmt.getText(_columnIndexOfQuotedQuoteSenderName)
          }
          val _tmpQuotedQuoteType: AttachmentType?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteType)) {
            _tmpQuotedQuoteType = null
          } else {
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfQuotedQuoteType)
            _tmpQuotedQuoteType = __AttachmentType_stringToEnum(_tmp_4)
          }
          val _tmpQuotedQuoteOriginalFilename: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteOriginalFilename)) {
            _tmpQuotedQuoteOriginalFilename = null
          } else {
            _tmpQuotedQuoteOriginalFilename = _stmt.getText(_columnIndexOfQuotedQuoteOriginalFilename)
          }
          val _tmpQuotedQuoteThumbnail: String?
          if (_stmt.isNull(_columnIndexOfQuotedQuoteThumbnail)) {
            _tmpQuotedQuoteThumbnail = null
          } else {
            _tmpQuotedQuoteThumbnail = _stmt.getText(_columnIndexOfQuotedQuoteThumbnail)
          }
          _item = OperatorTextMessage(_tmpUserKey,_tmpId,_tmpDialogId,_tmpAppealId,_tmpSlaveId,_tmpText,_tmpSendAt,_tmpIsNew,_tmpStatus,_tmpOperatorId,_tmpAvatarUrl,_tmpOperatorName,_tmpIsEdited,_tmpQuotedReactionCode,_tmpQuotedQuoteId,_tmpQuotedQuoteText,_tmpQuotedQuoteReplyId,_tmpQuotedQuoteFrom,_tmpQuotedQuoteSenderName,_tmpQuotedQuoteType,_tmpQuotedQuoteOriginalFilename,_tmpQuotedQuoteThumbnail)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the OPERATOR_TEXT common rows for this user and slave in its own write transaction.
   * Called from deleteCommonAndOperatorTexts after the operator text rows are gone.
   */
  public suspend fun deleteCommonMessages(userKey: String, slaveId: String): Unit {
    // In SQLite, == is the same as =. The literal OPERATOR_TEXT must match the stored message_type
    // text exactly, case included.
    val _sql: String = "DELETE FROM common_message WHERE user_key = ? AND slave_id = ? AND message_type == 'OPERATOR_TEXT'"
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        // One step runs the DELETE. The statement is then closed in finally whether or not it
        // succeeded.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Converters from the stored text back to enum values, shared by all four read methods. Each
   * matches exact uppercase names, so "delivered" or "Bot" throws instead of mapping.
   */
  public companion object {
    /**
     * Accepts exactly the four names listed. Any other stored status, for example a name added to
     * the enum without a matching branch here, throws IllegalArgumentException and fails the read
     * that met it.
     */
    fun __DeliveryStatus_stringToEnum(_value: String): DeliveryStatus = when (_value) {
      "RETRYING" -> DeliveryStatus.RETRYING
      "PENDING" -> DeliveryStatus.PENDING
      "DELIVERED" -> DeliveryStatus.DELIVERED
      "NOT_DELIVERED" -> DeliveryStatus.NOT_DELIVERED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Called only for non-null quote_from values. The three accepted names are the only texts that
     * convert, and anything else throws.
     */
    fun __SenderType_stringToEnum(_value: String): SenderType = when (_value) {
      "CLIENT" -> SenderType.CLIENT
      "OPERATOR" -> SenderType.OPERATOR
      "BOT" -> SenderType.BOT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Called only for non-null quote_type values. Only TEXT, IMAGE and FILE convert, and any other
     * text throws IllegalArgumentException carrying the bad value in its message.
     */
    fun __AttachmentType_stringToEnum(_value: String): AttachmentType = when (_value) {
      "TEXT" -> AttachmentType.TEXT
      "IMAGE" -> AttachmentType.IMAGE
      "FILE" -> AttachmentType.FILE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
