/*
 * Stores and reads client text messages and their companion common_message rows through Room's
 * SQLite driver API. Four statement adapters are built once in init. They turn DialogUpdateParams
 * and CommonMessage objects into bound INSERT and UPDATE statements. The query and delete methods
 * prepare their SQL by hand, bind their arguments by placeholder number, and map each result row
 * back into a DialogUpdateParams column by column. Enums travel as their exact constant names
 * through the companion converters, booleans as 0 or 1, and the event map through
 * ExtraActionsConverter, so every writer and reader here must keep the same encodings. Observing
 * methods return Flows that re-run their query whenever client_text_message is written.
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

@Suppress(
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "LocalVariableName",
)
/**
 * Data access for the client_text_message and common_message tables. Every query is scoped by
 * user_key and slave_id, and single rows are addressed by user_key, id and slave_id. Each write
 * method runs in its own write transaction. The paired methods below write both steps in one
 * transaction.
 */
public class ClientTextMessageDao2_Impl(
    __db: ChatDatabaseImpl_Impl,
) {
  /**
   * Kept as the base RoomDatabase type. Each performSuspending, performBlocking, createFlow and
   * performInTransactionSuspending call in this class takes it to obtain a connection, so every
   * statement here runs against this one database.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves the messageEventData column in both directions. convert(map)
   * yields the text stored on write, and convert(text) rebuilds the MutableMap on read. The two
   * directions must stay inverse of each other for a stored map to come back unchanged.
   */
  private val __mapConverter: ExtraActionsConverter = ExtraActionsConverter()

  /**
   * Writes a whole DialogUpdateParams into client_text_message; insertMessage and
   * insertMessageWithCommon use it.
   */
  private val __messageInsertAdapter: EntityInsertAdapter<DialogUpdateParams>

  /**
   * Writes a CommonMessage into common_message; insertAttachment and insertMessageWithCommon use
   * it.
   */
  private val __attachmentInsertAdapter: EntityInsertAdapter<CommonMessage>

  /**
   * Rewrites every column of the client_text_message row matched by the entity's own user_key, id
   * and slave_id; updateMessage uses it.
   */
  private val __messageUpdateAdapter: EntityDeleteOrUpdateAdapter<DialogUpdateParams>

  /**
   * Rewrites every column of the common_message row matched by the entity's own user_key, id and
   * slave_id; updateAttachment uses it.
   */
  private val __attachmentUpdateAdapter: EntityDeleteOrUpdateAdapter<CommonMessage>
  /**
   * Each adapter pairs one SQL text with a bind function whose placeholder numbers follow that
   * text's column list one to one. Adding, removing or reordering a column means changing the SQL
   * and every bind index after it. Otherwise values land in the wrong columns.
   */
  init {
    this.__db = __db
    this.__messageInsertAdapter = object : EntityInsertAdapter<DialogUpdateParams>() {
      // OR REPLACE: when the new row collides with an existing row on a unique or primary key
      // constraint, SQLite deletes the old row and inserts this one. Re-inserting a message with
      // the same keys therefore overwrites all 22 columns rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `client_text_message` (`user_key`,`id`,`slave_id`,`dialog_id`,`appeal_id`,`text`,`send_at`,`status`,`event_id`,`is_new`,`reaction_code`,`message_event_type`,`message_event_name`,`messageEventData`,`quote_id`,`quote_text`,`quote_reply_id`,`quote_from`,`quote_sender_name`,`quote_type`,`quote_original_filename`,`quote_thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list above. userKey, id, slaveId, sendAt,
      // status and isNew are bound without a null check. Every other column writes SQL NULL when
      // its property is null.
      protected override fun bind(statement: SQLiteStatement, entity: DialogUpdateParams) {
        // The three key values are bound unconditionally. They are also the values the update
        // adapter and getMessageById use to find this row again.
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        // Pattern repeated for each nullable column: a null property binds SQL NULL, otherwise its
        // text is bound. The local copy means the property is read once and smart-cast for the
        // non-null branch.
        val _tmpdialogId: String? = entity.dialogId
        if (_tmpdialogId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpdialogId)
        }
        val _tmpappealId: String? = entity.appealId
        if (_tmpappealId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpappealId)
        }
        val _tmptext: String? = entity.text
        if (_tmptext == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmptext)
        }
        // sendAt is stored as a raw 64-bit integer with no conversion, and readers take it back
        // with getLong.
        statement.bindLong(7, entity.sendAt)
        // status is stored as the enum constant's name; for example, DeliveryStatus.PENDING
        // becomes the text PENDING. markUndeliveredPending and deleteClientMessagesNotDelivered
        // compare against exactly that text.
        statement.bindText(8, __DeliveryStatus_enumToString(entity.status))
        val _tmpeventId: String? = entity.eventId
        if (_tmpeventId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpeventId)
        }
        // isNew is written as 1 for true and 0 for false. markAsRead later sets the same column to
        // 0 directly in SQL.
        val _tmp: Int = if (entity.isNew) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpreactionCode: String? = entity.reactionCode
        if (_tmpreactionCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpreactionCode)
        }
        val _tmpMessageEventType: String? = entity.messageEventType
        if (_tmpMessageEventType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMessageEventType)
        }
        val _tmpMessageEventName: String? = entity.messageEventName
        if (_tmpMessageEventName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMessageEventName)
        }
        // The event map is turned into a single text value by the shared converter, and a null
        // result from convert is stored as SQL NULL.
        val _tmpmessageEventData: String? = __mapConverter.convert(entity.messageEventData)
        if (_tmpmessageEventData == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpmessageEventData)
        }
        val _tmpquoteId: String? = entity.quoteId
        if (_tmpquoteId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpquoteId)
        }
        val _tmpquoteText: String? = entity.quoteText
        if (_tmpquoteText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpquoteText)
        }
        val _tmpquoteReplyId: String? = entity.quoteReplyId
        if (_tmpquoteReplyId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpquoteReplyId)
        }
        // Nullable enum columns store NULL for a missing value and the constant name otherwise;
        // for example, SenderType.OPERATOR is stored as OPERATOR. This matches what
        // __SenderType_stringToEnum accepts on read.
        val _tmpquoteFrom: SenderType? = entity.quoteFrom
        if (_tmpquoteFrom == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, __SenderType_enumToString(_tmpquoteFrom))
        }
        val _tmpquoteSenderName: String? = entity.quoteSenderName
        if (_tmpquoteSenderName == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpquoteSenderName)
        }
        // quote_type uses the same AttachmentType names as attachment_message_type in
        // common_message.
        val _tmpquoteType: AttachmentType? = entity.quoteType
        if (_tmpquoteType == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, __AttachmentType_enumToString(_tmpquoteType))
        }
        val _tmpquoteOriginalFilename: String? = entity.quoteOriginalFilename
        if (_tmpquoteOriginalFilename == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpquoteOriginalFilename)
        }
        val _tmpquoteThumbnail: String? = entity.quoteThumbnail
        if (_tmpquoteThumbnail == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpquoteThumbnail)
        }
      }
    }
    this.__attachmentInsertAdapter = object : EntityInsertAdapter<CommonMessage>() {
      // OR IGNORE: a row that would violate a unique or primary key constraint is skipped without
      // error, and the existing common_message row stays untouched. insertAndReturnId then reports
      // -1 instead of a row id.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `common_message` (`user_key`,`is_delivered`,`id`,`slave_id`,`user_uuid`,`message_type`,`client_text_message_id`,`attachment_message_uuid`,`attachment_message_file_name`,`attachment_message_client_id`,`attachment_message_preview`,`attachment_message_type`,`attachment_message_error`,`attachment_message_state`,`color`,`get_text`,`operator_name`,`sent_at`,`bot_quick_replies_serialized`,`delivery_status`,`quick_replies_serialized`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Unlike the client_text_message binder, id and slaveId are nullable here and may be bound
      // as NULL. userKey, isDelivered and messageType are the only columns always given a non-null
      // value.
      protected override fun bind(statement: SQLiteStatement, entity: CommonMessage) {
        statement.bindText(1, entity.userKey)
        // isDelivered is written as 1 or 0. deleteDeliveredClientMessages selects rows with
        // is_delivered == 1.
        val _tmp: Int = if (entity.isDelivered) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpid: String? = entity.id
        if (_tmpid == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpid)
        }
        val _tmpslaveId: String? = entity.slaveId
        if (_tmpslaveId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpslaveId)
        }
        val _tmpuserUUID: String? = entity.userUUID
        if (_tmpuserUUID == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpuserUUID)
        }
        // messageType is stored by constant name. The delete queries match on the text
        // CLIENT_TEXT, so that text must stay equal to what CommonMessageType.CLIENT_TEXT maps to.
        statement.bindText(6, __CommonMessageType_enumToString(entity.messageType))
        val _tmpclientTextMessageId: String? = entity.clientTextMessageId
        if (_tmpclientTextMessageId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpclientTextMessageId)
        }
        val _tmpattachmentMessageUUID: String? = entity.attachmentMessageUUID
        if (_tmpattachmentMessageUUID == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpattachmentMessageUUID)
        }
        val _tmpattachmentMessageFileName: String? = entity.attachmentMessageFileName
        if (_tmpattachmentMessageFileName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpattachmentMessageFileName)
        }
        // The only nullable integer column in common_message: it is bound with bindLong when
        // present and NULL otherwise.
        val _tmpattachmentMessageClientId: Long? = entity.attachmentMessageClientId
        if (_tmpattachmentMessageClientId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpattachmentMessageClientId)
        }
        val _tmpattachmentMessagePreview: Preview? = entity.attachmentMessagePreview
        if (_tmpattachmentMessagePreview == null) {
          statement.bindNull(11)
        } else {
          // The preview object is serialized to text by DialogsDatabaseImpl.Converters.fromPreview
          // before binding, and only non-null previews reach that converter.
          statement.bindText(11, DialogsDatabaseImpl.Converters.fromPreview(_tmpattachmentMessagePreview))
        }
        val _tmpattachmentMessageType: AttachmentType? = entity.attachmentMessageType
        if (_tmpattachmentMessageType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, __AttachmentType_enumToString(_tmpattachmentMessageType))
        }
        val _tmpattachmentMessageError: String? = entity.attachmentMessageError
        if (_tmpattachmentMessageError == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpattachmentMessageError)
        }
        val _tmpattachmentMessageState: AttachmentState? = entity.attachmentMessageState
        if (_tmpattachmentMessageState == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, __AttachmentState_enumToString(_tmpattachmentMessageState))
        }
        val _tmpcolor: String? = entity.color
        if (_tmpcolor == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpcolor)
        }
        val _tmpgetText: String? = entity.getText
        if (_tmpgetText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpgetText)
        }
        val _tmpoperatorName: String? = entity.operatorName
        if (_tmpoperatorName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpoperatorName)
        }
        val _tmpsentAt: String? = entity.sentAt
        if (_tmpsentAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpsentAt)
        }
        val _tmpbotQuickRepliesSerialized: String? = entity.botQuickRepliesSerialized
        if (_tmpbotQuickRepliesSerialized == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpbotQuickRepliesSerialized)
        }
        val _tmpdeliveryStatus: DeliveryStatus? = entity.deliveryStatus
        if (_tmpdeliveryStatus == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, __DeliveryStatus_enumToString(_tmpdeliveryStatus))
        }
        val _tmpquickRepliesSerialized: String? = entity.quickRepliesSerialized
        if (_tmpquickRepliesSerialized == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpquickRepliesSerialized)
        }
      }
    }
    this.__messageUpdateAdapter = object : EntityDeleteOrUpdateAdapter<DialogUpdateParams>() {
      // OR ABORT makes a constraint violation undo this statement and throw. Placeholders 1 to 22
      // set every column, and 23 to 25 locate the row. The key columns are therefore rewritten
      // with the same values used to find them.
      protected override fun createQuery(): String = "UPDATE OR ABORT `client_text_message` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`dialog_id` = ?,`appeal_id` = ?,`text` = ?,`send_at` = ?,`status` = ?,`event_id` = ?,`is_new` = ?,`reaction_code` = ?,`message_event_type` = ?,`message_event_name` = ?,`messageEventData` = ?,`quote_id` = ?,`quote_text` = ?,`quote_reply_id` = ?,`quote_from` = ?,`quote_sender_name` = ?,`quote_type` = ?,`quote_original_filename` = ?,`quote_thumbnail` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"

      // Placeholders 1 to 22 repeat the insert binding exactly. Any change there must be mirrored
      // in the insert adapter so both writes store the same encoding.
      protected override fun bind(statement: SQLiteStatement, entity: DialogUpdateParams) {
        statement.bindText(1, entity.userKey)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.slaveId)
        val _tmpdialogId: String? = entity.dialogId
        if (_tmpdialogId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpdialogId)
        }
        val _tmpappealId: String? = entity.appealId
        if (_tmpappealId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpappealId)
        }
        val _tmptext: String? = entity.text
        if (_tmptext == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmptext)
        }
        statement.bindLong(7, entity.sendAt)
        statement.bindText(8, __DeliveryStatus_enumToString(entity.status))
        val _tmpeventId: String? = entity.eventId
        if (_tmpeventId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpeventId)
        }
        val _tmp: Int = if (entity.isNew) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmpreactionCode: String? = entity.reactionCode
        if (_tmpreactionCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpreactionCode)
        }
        val _tmpMessageEventType: String? = entity.messageEventType
        if (_tmpMessageEventType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMessageEventType)
        }
        val _tmpMessageEventName: String? = entity.messageEventName
        if (_tmpMessageEventName == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMessageEventName)
        }
        val _tmpmessageEventData: String? = __mapConverter.convert(entity.messageEventData)
        if (_tmpmessageEventData == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpmessageEventData)
        }
        val _tmpquoteId: String? = entity.quoteId
        if (_tmpquoteId == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpquoteId)
        }
        val _tmpquoteText: String? = entity.quoteText
        if (_tmpquoteText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpquoteText)
        }
        val _tmpquoteReplyId: String? = entity.quoteReplyId
        if (_tmpquoteReplyId == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpquoteReplyId)
        }
        val _tmpquoteFrom: SenderType? = entity.quoteFrom
        if (_tmpquoteFrom == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, __SenderType_enumToString(_tmpquoteFrom))
        }
        val _tmpquoteSenderName: String? = entity.quoteSenderName
        if (_tmpquoteSenderName == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpquoteSenderName)
        }
        val _tmpquoteType: AttachmentType? = entity.quoteType
        if (_tmpquoteType == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, __AttachmentType_enumToString(_tmpquoteType))
        }
        val _tmpquoteOriginalFilename: String? = entity.quoteOriginalFilename
        if (_tmpquoteOriginalFilename == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpquoteOriginalFilename)
        }
        val _tmpquoteThumbnail: String? = entity.quoteThumbnail
        if (_tmpquoteThumbnail == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpquoteThumbnail)
        }
        // The WHERE values come from the same entity, so this update only touches the row whose
        // keys equal the entity's. A message whose keys are not stored yet is not written, and
        // handle reports 0.
        statement.bindText(23, entity.userKey)
        statement.bindText(24, entity.id)
        statement.bindText(25, entity.slaveId)
      }
    }
    this.__attachmentUpdateAdapter = object : EntityDeleteOrUpdateAdapter<CommonMessage>() {
      // Same shape for common_message: placeholders 1 to 21 set the columns, and 22 to 24 select
      // the row by user_key, id and slave_id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `common_message` SET `user_key` = ?,`is_delivered` = ?,`id` = ?,`slave_id` = ?,`user_uuid` = ?,`message_type` = ?,`client_text_message_id` = ?,`attachment_message_uuid` = ?,`attachment_message_file_name` = ?,`attachment_message_client_id` = ?,`attachment_message_preview` = ?,`attachment_message_type` = ?,`attachment_message_error` = ?,`attachment_message_state` = ?,`color` = ?,`get_text` = ?,`operator_name` = ?,`sent_at` = ?,`bot_quick_replies_serialized` = ?,`delivery_status` = ?,`quick_replies_serialized` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?"

      // Placeholders 1 to 21 repeat the common_message insert binding, including the enum names
      // and the preview conversion.
      protected override fun bind(statement: SQLiteStatement, entity: CommonMessage) {
        statement.bindText(1, entity.userKey)
        val _tmp: Int = if (entity.isDelivered) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpid: String? = entity.id
        if (_tmpid == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpid)
        }
        val _tmpslaveId: String? = entity.slaveId
        if (_tmpslaveId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpslaveId)
        }
        val _tmpuserUUID: String? = entity.userUUID
        if (_tmpuserUUID == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpuserUUID)
        }
        statement.bindText(6, __CommonMessageType_enumToString(entity.messageType))
        val _tmpclientTextMessageId: String? = entity.clientTextMessageId
        if (_tmpclientTextMessageId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpclientTextMessageId)
        }
        val _tmpattachmentMessageUUID: String? = entity.attachmentMessageUUID
        if (_tmpattachmentMessageUUID == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpattachmentMessageUUID)
        }
        val _tmpattachmentMessageFileName: String? = entity.attachmentMessageFileName
        if (_tmpattachmentMessageFileName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpattachmentMessageFileName)
        }
        val _tmpattachmentMessageClientId: Long? = entity.attachmentMessageClientId
        if (_tmpattachmentMessageClientId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpattachmentMessageClientId)
        }
        val _tmpattachmentMessagePreview: Preview? = entity.attachmentMessagePreview
        if (_tmpattachmentMessagePreview == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, DialogsDatabaseImpl.Converters.fromPreview(_tmpattachmentMessagePreview))
        }
        val _tmpattachmentMessageType: AttachmentType? = entity.attachmentMessageType
        if (_tmpattachmentMessageType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, __AttachmentType_enumToString(_tmpattachmentMessageType))
        }
        val _tmpattachmentMessageError: String? = entity.attachmentMessageError
        if (_tmpattachmentMessageError == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpattachmentMessageError)
        }
        val _tmpattachmentMessageState: AttachmentState? = entity.attachmentMessageState
        if (_tmpattachmentMessageState == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, __AttachmentState_enumToString(_tmpattachmentMessageState))
        }
        val _tmpcolor: String? = entity.color
        if (_tmpcolor == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpcolor)
        }
        val _tmpgetText: String? = entity.getText
        if (_tmpgetText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpgetText)
        }
        val _tmpoperatorName: String? = entity.operatorName
        if (_tmpoperatorName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpoperatorName)
        }
        val _tmpsentAt: String? = entity.sentAt
        if (_tmpsentAt == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpsentAt)
        }
        val _tmpbotQuickRepliesSerialized: String? = entity.botQuickRepliesSerialized
        if (_tmpbotQuickRepliesSerialized == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpbotQuickRepliesSerialized)
        }
        val _tmpdeliveryStatus: DeliveryStatus? = entity.deliveryStatus
        if (_tmpdeliveryStatus == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, __DeliveryStatus_enumToString(_tmpdeliveryStatus))
        }
        val _tmpquickRepliesSerialized: String? = entity.quickRepliesSerialized
        if (_tmpquickRepliesSerialized == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpquickRepliesSerialized)
        }
        statement.bindText(22, entity.userKey)
        // A null id binds NULL into `id = ?`, and SQL equality with NULL is never true. A
        // CommonMessage without an id therefore updates no row. The same holds for a null slaveId
        // below.
        val _tmpid_1: String? = entity.id
        if (_tmpid_1 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpid_1)
        }
        val _tmpslaveId_1: String? = entity.slaveId
        if (_tmpslaveId_1 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpslaveId_1)
        }
      }
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction and returns the row id that
   * insertAndReturnId reports for it.
   */
  public suspend fun insertMessage(message: DialogUpdateParams): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __messageInsertAdapter.insertAndReturnId(_connection, message)
    _result
  }

  /**
   * Works like insertMessage but for common_message. Because this insert ignores conflicts, an
   * already-present row keeps its old values and the result is -1.
   */
  public suspend fun insertAttachment(attachment: CommonMessage): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __attachmentInsertAdapter.insertAndReturnId(_connection, attachment)
    _result
  }

  /**
   * Returns how many rows the UPDATE changed. The result is 0 when no row matches the message's
   * user_key, id and slave_id, and in that case nothing is created.
   */
  public suspend fun updateMessage(message: DialogUpdateParams): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle returns the changed-row count of this one statement. The accumulator starts at 0, so
    // the total stays 0 when nothing matched.
    _result += __messageUpdateAdapter.handle(_connection, message)
    _result
  }

  /**
   * The changed-row count from handle is discarded, so callers cannot tell whether a matching row
   * existed.
   */
  public suspend fun updateAttachment(attachment: CommonMessage): Unit = performSuspending(__db, false, true) { _connection ->
    __attachmentUpdateAdapter.handle(_connection, attachment)
  }

  // Stores the common message row first, then the client text message itself.
  public suspend fun insertMessageWithCommon(message: DialogUpdateParams, commonMessage: CommonMessage) {
    // The third argument opens one transaction for both inserts, so a failure in the second rolls
    // back the first. The conflict rules differ: an existing common row is kept, while an existing
    // message row is replaced.
    performSuspending(__db, false, true) { _connection ->
      __attachmentInsertAdapter.insertAndReturnId(_connection, commonMessage)
      __messageInsertAdapter.insertAndReturnId(_connection, message)
    }
  }

  // Updates the common message row first, then the client text message itself.
  public suspend fun updateMessageWithCommon(message: DialogUpdateParams, commonMessage: CommonMessage) {
    // updateAttachment and updateMessage each call performSuspending, but here they run inside the
    // transaction begun by this call. Either both updates commit, or an exception in either leaves
    // neither applied.
    performInTransactionSuspending(__db) {
      updateAttachment(commonMessage)
      updateMessage(message)
    }
  }

  /**
   * Emits the client's messages for a slave that carry no appeal_id, re-running the query each
   * time client_text_message is written.
   */
  public fun observeNonAppealMessages(userKey: String, slaveId: String): Flow<List<DialogUpdateParams>> {
    // IS NULL selects the rows whose appeal_id is missing. The `appeal_id = ?` form used by
    // observeMessagesByAppeal never matches such rows.
    val _sql: String = "SELECT * FROM client_text_message WHERE user_key = ? AND slave_id = ? AND appeal_id is NULL"
    // createFlow watches the listed table and re-runs this block on each invalidation, emitting a
    // fresh list. A write to another table, such as common_message, does not trigger it. The false
    // argument means the read runs outside a transaction.
    return createFlow(__db, false, arrayOf("client_text_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is prepared on each run and closed in finally, so a failing column lookup or
      // enum conversion still releases it.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        // Column positions are looked up by name once per run rather than assumed from SELECT *,
        // so the table's column order does not matter. A missing column throws before any row is
        // read.
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfMessageEventType: Int = getColumnIndexOrThrow(_stmt, "message_event_type")
        val _columnIndexOfMessageEventName: Int = getColumnIndexOrThrow(_stmt, "message_event_name")
        val _columnIndexOfMessageEventData: Int = getColumnIndexOrThrow(_stmt, "messageEventData")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt,
            "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        // An empty result yields an empty list, not null.
        val _result: MutableList<DialogUpdateParams> = mutableListOf()
        // step() advances one row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: DialogUpdateParams
          val _tmpUserKey: String
          // The three key columns are read with getText without a null check, matching the
          // non-null first three arguments of DialogUpdateParams.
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
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
          val _tmpStatus: DeliveryStatus
          val _tmp: String
          // status is read without a null check and must hold one of the four names accepted by
          // __DeliveryStatus_stringToEnum. Any other text throws and ends the whole query run, not
          // just this row.
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp)
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpIsNew: Boolean
          val _tmp_1: Int
          // Any nonzero integer reads as true: a stored 2 becomes isNew = true, and 0 becomes
          // false.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_1 != 0
          val _tmpReactionCode: String?
          if (_stmt.isNull(_columnIndexOfReactionCode)) {
            _tmpReactionCode = null
          } else {
            _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
          }
          val _tmpMessageEventType: String?
          if (_stmt.isNull(_columnIndexOfMessageEventType)) {
            _tmpMessageEventType = null
          } else {
            _tmpMessageEventType = _stmt.getText(_columnIndexOfMessageEventType)
          }
          val _tmpMessageEventName: String?
          if (_stmt.isNull(_columnIndexOfMessageEventName)) {
            _tmpMessageEventName = null
          } else {
            _tmpMessageEventName = _stmt.getText(_columnIndexOfMessageEventName)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMessageEventData)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessageEventData)
          }
          val _tmpMessageEventData: MutableMap<String, String>
          // The converter receives the possibly null text. Its return type is a non-null
          // MutableMap, so messageEventData is never null in the result, even when the column is
          // NULL.
          _tmpMessageEventData = __mapConverter.convert(_tmp_2)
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
            // Quote sender text is mapped back through __SenderType_stringToEnum only when the
            // column is non-null, and an unknown name throws.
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
          // Arguments are positional and must follow the DialogUpdateParams constructor order,
          // which is also the column order of the insert statements.
          _item =
              DialogUpdateParams(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpText,_tmpSendAt,_tmpStatus,_tmpEventId,_tmpIsNew,_tmpReactionCode,_tmpMessageEventType,_tmpMessageEventName,_tmpMessageEventData,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is released even when mapping threw. The exception still propagates to the
        // Flow collector.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as observeNonAppealMessages, filtered to one appeal_id. A null
   * appealId binds NULL, and because `appeal_id = NULL` is never true in SQL, the flow then emits
   * only empty lists.
   */
  public fun observeMessagesByAppeal(
    userKey: String,
    slaveId: String,
    appealId: String?,
  ): Flow<List<DialogUpdateParams>> {
    val _sql: String = "SELECT * FROM client_text_message WHERE user_key = ? AND slave_id = ? AND appeal_id = ?"
    return createFlow(__db, false, arrayOf("client_text_message")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        _argIndex = 3
        // Each argument goes to its placeholder number in the SQL text: 1 is user_key, 2 is
        // slave_id and 3 is appeal_id.
        if (appealId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, appealId)
        }
        val _columnIndexOfUserKey: Int = getColumnIndexOrThrow(_stmt, "user_key")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSlaveId: Int = getColumnIndexOrThrow(_stmt, "slave_id")
        val _columnIndexOfDialogId: Int = getColumnIndexOrThrow(_stmt, "dialog_id")
        val _columnIndexOfAppealId: Int = getColumnIndexOrThrow(_stmt, "appeal_id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfMessageEventType: Int = getColumnIndexOrThrow(_stmt, "message_event_type")
        val _columnIndexOfMessageEventName: Int = getColumnIndexOrThrow(_stmt, "message_event_name")
        val _columnIndexOfMessageEventData: Int = getColumnIndexOrThrow(_stmt, "messageEventData")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt,
            "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        val _result: MutableList<DialogUpdateParams> = mutableListOf()
        while (_stmt.step()) {
          val _item: DialogUpdateParams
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
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
          val _tmpStatus: DeliveryStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp)
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpIsNew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_1 != 0
          val _tmpReactionCode: String?
          if (_stmt.isNull(_columnIndexOfReactionCode)) {
            _tmpReactionCode = null
          } else {
            _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
          }
          val _tmpMessageEventType: String?
          if (_stmt.isNull(_columnIndexOfMessageEventType)) {
            _tmpMessageEventType = null
          } else {
            _tmpMessageEventType = _stmt.getText(_columnIndexOfMessageEventType)
          }
          val _tmpMessageEventName: String?
          if (_stmt.isNull(_columnIndexOfMessageEventName)) {
            _tmpMessageEventName = null
          } else {
            _tmpMessageEventName = _stmt.getText(_columnIndexOfMessageEventName)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMessageEventData)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessageEventData)
          }
          val _tmpMessageEventData: MutableMap<String, String>
          _tmpMessageEventData = __mapConverter.convert(_tmp_2)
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
          _item =
              DialogUpdateParams(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpText,_tmpSendAt,_tmpStatus,_tmpEventId,_tmpIsNew,_tmpReactionCode,_tmpMessageEventType,_tmpMessageEventName,_tmpMessageEventData,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns, in a single read, the messages of a slave whose quote_id equals quoteId, and holds
   * the calling thread until the read finishes. A null quoteId binds NULL and matches no row,
   * giving an empty list.
   */
  public fun getMessagesByQuote(
    userKey: String,
    slaveId: String,
    quoteId: String?,
  ): List<DialogUpdateParams> {
    val _sql: String = "SELECT * FROM client_text_message WHERE user_key = ? AND slave_id = ? AND quote_id = ?"
    // The arguments select a read-only connection with no transaction, so this read cannot change
    // the database.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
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
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfMessageEventType: Int = getColumnIndexOrThrow(_stmt, "message_event_type")
        val _columnIndexOfMessageEventName: Int = getColumnIndexOrThrow(_stmt, "message_event_name")
        val _columnIndexOfMessageEventData: Int = getColumnIndexOrThrow(_stmt, "messageEventData")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt,
            "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        val _result: MutableList<DialogUpdateParams> = mutableListOf()
        while (_stmt.step()) {
          val _item: DialogUpdateParams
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
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
          val _tmpStatus: DeliveryStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp)
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpIsNew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_1 != 0
          val _tmpReactionCode: String?
          if (_stmt.isNull(_columnIndexOfReactionCode)) {
            _tmpReactionCode = null
          } else {
            _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
          }
          val _tmpMessageEventType: String?
          if (_stmt.isNull(_columnIndexOfMessageEventType)) {
            _tmpMessageEventType = null
          } else {
            _tmpMessageEventType = _stmt.getText(_columnIndexOfMessageEventType)
          }
          val _tmpMessageEventName: String?
          if (_stmt.isNull(_columnIndexOfMessageEventName)) {
            _tmpMessageEventName = null
          } else {
            _tmpMessageEventName = _stmt.getText(_columnIndexOfMessageEventName)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMessageEventData)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessageEventData)
          }
          val _tmpMessageEventData: MutableMap<String, String>
          _tmpMessageEventData = __mapConverter.convert(_tmp_2)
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
          _item =
              DialogUpdateParams(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpText,_tmpSendAt,_tmpStatus,_tmpEventId,_tmpIsNew,_tmpReactionCode,_tmpMessageEventType,_tmpMessageEventName,_tmpMessageEventData,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one message by its three keys. The suspend read runs on a read-only connection
   * outside a transaction.
   */
  public suspend fun getMessageById(
    userKey: String,
    id: String,
    slaveId: String,
  ): DialogUpdateParams? {
    val _sql: String = "SELECT * FROM client_text_message WHERE user_key = ? AND id = ? AND slave_id = ?"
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
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfSendAt: Int = getColumnIndexOrThrow(_stmt, "send_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfReactionCode: Int = getColumnIndexOrThrow(_stmt, "reaction_code")
        val _columnIndexOfMessageEventType: Int = getColumnIndexOrThrow(_stmt, "message_event_type")
        val _columnIndexOfMessageEventName: Int = getColumnIndexOrThrow(_stmt, "message_event_name")
        val _columnIndexOfMessageEventData: Int = getColumnIndexOrThrow(_stmt, "messageEventData")
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quote_id")
        val _columnIndexOfQuoteText: Int = getColumnIndexOrThrow(_stmt, "quote_text")
        val _columnIndexOfQuoteReplyId: Int = getColumnIndexOrThrow(_stmt, "quote_reply_id")
        val _columnIndexOfQuoteFrom: Int = getColumnIndexOrThrow(_stmt, "quote_from")
        val _columnIndexOfQuoteSenderName: Int = getColumnIndexOrThrow(_stmt, "quote_sender_name")
        val _columnIndexOfQuoteType: Int = getColumnIndexOrThrow(_stmt, "quote_type")
        val _columnIndexOfQuoteOriginalFilename: Int = getColumnIndexOrThrow(_stmt,
            "quote_original_filename")
        val _columnIndexOfQuoteThumbnail: Int = getColumnIndexOrThrow(_stmt, "quote_thumbnail")
        // Only the first row is mapped; if the keys matched several rows, the rest are never read.
        // When no row matches, the result is null.
        val _result: DialogUpdateParams?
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
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpSendAt: Long
          _tmpSendAt = _stmt.getLong(_columnIndexOfSendAt)
          val _tmpStatus: DeliveryStatus
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __DeliveryStatus_stringToEnum(_tmp)
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpIsNew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_1 != 0
          val _tmpReactionCode: String?
          if (_stmt.isNull(_columnIndexOfReactionCode)) {
            _tmpReactionCode = null
          } else {
            _tmpReactionCode = _stmt.getText(_columnIndexOfReactionCode)
          }
          val _tmpMessageEventType: String?
          if (_stmt.isNull(_columnIndexOfMessageEventType)) {
            _tmpMessageEventType = null
          } else {
            _tmpMessageEventType = _stmt.getText(_columnIndexOfMessageEventType)
          }
          val _tmpMessageEventName: String?
          if (_stmt.isNull(_columnIndexOfMessageEventName)) {
            _tmpMessageEventName = null
          } else {
            _tmpMessageEventName = _stmt.getText(_columnIndexOfMessageEventName)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMessageEventData)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMessageEventData)
          }
          val _tmpMessageEventData: MutableMap<String, String>
          _tmpMessageEventData = __mapConverter.convert(_tmp_2)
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
          _result =
              DialogUpdateParams(_tmpUserKey,_tmpId,_tmpSlaveId,_tmpDialogId,_tmpAppealId,_tmpText,_tmpSendAt,_tmpStatus,_tmpEventId,_tmpIsNew,_tmpReactionCode,_tmpMessageEventType,_tmpMessageEventName,_tmpMessageEventData,_tmpQuoteId,_tmpQuoteText,_tmpQuoteReplyId,_tmpQuoteFrom,_tmpQuoteSenderName,_tmpQuoteType,_tmpQuoteOriginalFilename,_tmpQuoteThumbnail)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the new flag of one message by setting is_new to 0. A message that does not exist
   * changes nothing and raises no error.
   */
  public suspend fun markAsRead(
    userKey: String,
    id: String,
    slaveId: String,
  ) {
    // is_new is set to the literal 0, the same value the adapters write for a false isNew, so
    // readers then see isNew = false.
    val _sql: String = "UPDATE client_text_message SET is_new = 0 WHERE id = ? AND user_key = ? AND slave_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // This SQL lists id before user_key, so placeholder 1 is the id and 2 is the user key.
        // Swapping these binds would match the wrong row or none.
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, slaveId)
        // A single step executes the UPDATE. It returns no rows, and the change count is not
        // passed back to the caller.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks every PENDING or RETRYING message of the slave as NOT_DELIVERED. For example, rows with
   * statuses PENDING, RETRYING and DELIVERED end as NOT_DELIVERED, NOT_DELIVERED and DELIVERED.
   */
  public suspend fun markUndeliveredPending(userKey: String, slaveId: String) {
    // trimMargin removes the leading whitespace and the | marker from each line. The quoted
    // literals must match the names written by __DeliveryStatus_enumToString, or the WHERE clause
    // stops matching rows.
    val _sql: String = """
        |
        |        UPDATE client_text_message
        |        SET status = 'NOT_DELIVERED'
        |        WHERE user_key = ?
        |        AND slave_id = ?
        |        AND (status = 'PENDING' OR status = 'RETRYING')
        |        
        """.trimMargin()
    // Runs on a writable connection inside its own transaction; with no matching rows, nothing
    // changes.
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
   * Deletes one common_message row by its three keys and returns the number of rows removed, which
   * is 0 when none matched.
   */
  public suspend fun deleteCommonMessage(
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
        // getTotalChangedRows reads the change count of the latest statement on this connection,
        // which is the DELETE just stepped. It must stay directly after step() for the count to
        // belong to this delete.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the slave's client text messages whose status is DELIVERED, PENDING or RETRYING, keeps
   * those marked NOT_DELIVERED, and returns how many were removed. For example, statuses
   * DELIVERED, PENDING and NOT_DELIVERED leave only the NOT_DELIVERED row and return 2.
   */
  public suspend fun deleteClientMessagesNotDelivered(userKey: String, slaveId: String):
      Int {
    // != compares against the text form of DeliveryStatus.NOT_DELIVERED, the same literal
    // markUndeliveredPending writes.
    val _sql: String = "DELETE FROM client_text_message WHERE user_key = ? AND slave_id = ? AND status != 'NOT_DELIVERED'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        _stmt.step()
        // The returned count comes from the DELETE just stepped, as in deleteCommonMessage.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every common_message row of the slave whose message_type is CLIENT_TEXT, delivered or
   * not, while other message types stay. No count is returned.
   */
  public suspend fun deleteCommonClientMessages(userKey: String, slaveId: String) {
    // In SQLite, == is the same equality test as =.
    val _sql: String = "DELETE FROM common_message WHERE user_key = ? AND slave_id = ? AND message_type == 'CLIENT_TEXT'"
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
   * Deletes all client_text_message rows of the slave, whatever their status or appeal.
   */
  public suspend fun deleteClientMessagesBySlave(userKey: String, slaveId: String) {
    val _sql: String = "DELETE FROM client_text_message WHERE user_key = ? AND slave_id = ?"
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
   * Deletes the slave's CLIENT_TEXT common_message rows whose is_delivered is 1 and returns their
   * count. Undelivered client rows and other message types are kept.
   */
  public suspend fun deleteDeliveredClientMessages(userKey: String, slaveId: String): Int {
    val _sql: String = """
        |
        |            DELETE FROM common_message 
        |            WHERE user_key = ? AND slave_id = ? AND is_delivered == 1 AND message_type == 'CLIENT_TEXT'
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, slaveId)
        _stmt.step()
        // The count covers only this DELETE; it excludes rows removed by earlier calls on the same
        // connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  // Removes every client text message of the slave, then the matching common message rows.
  public suspend fun deleteAllClientMessages(userKey: String, slaveId: String) {
    // Both deletes run inside the transaction opened here, so an exception in the second rolls
    // back the first.
    performInTransactionSuspending(__db) {
      deleteClientMessagesBySlave(userKey, slaveId)
      deleteCommonClientMessages(userKey, slaveId)
    }
  }

  // Removes client text messages not marked NOT_DELIVERED, then delivered common client rows.
  public suspend fun deleteSentClientMessages(userKey: String, slaveId: String) {
    // The two deletes test different fields. The first keys on client_text_message.status, the
    // second on common_message.is_delivered, so which rows survive in each table depends on that
    // table's own field. Both run inside one transaction, so they commit together.
    performInTransactionSuspending(__db) {
      deleteClientMessagesNotDelivered(userKey, slaveId)
      deleteDeliveredClientMessages(userKey, slaveId)
    }
  }

  /**
   * Text encodings for the enums this class stores. Each enumToString maps a constant to its exact
   * name, and each stringToEnum accepts only those exact, case-sensitive names.
   */
  private companion object {
    /**
     * The when is exhaustive over the enum, so adding a SenderType constant stops this from
     * compiling until a name is added. The name must also be added to __SenderType_stringToEnum
     * for the value to be readable.
     */
    private fun __SenderType_enumToString(_value: SenderType): String = when (_value) {
      SenderType.BOT -> "BOT"
      SenderType.OPERATOR -> "OPERATOR"
      SenderType.CLIENT -> "CLIENT"
    }

    /**
     * Only used on write in this class: message_type is bound and compared in SQL, and no query
     * here maps it back to an enum.
     */
    private fun __CommonMessageType_enumToString(_value: CommonMessageType): String = when (_value) {
      CommonMessageType.BOT_TEXT -> "BOT_TEXT"
      CommonMessageType.OPERATOR_TEXT -> "OPERATOR_TEXT"
      CommonMessageType.CLIENT_TEXT -> "CLIENT_TEXT"
      CommonMessageType.ATTACHMENT -> "ATTACHMENT"
      CommonMessageType.DATE_SEPARATOR -> "DATE_SEPARATOR"
      CommonMessageType.MESSAGE_EVENT -> "MESSAGE_EVENT"
    }

    /**
     * Shared by quote_type in client_text_message and attachment_message_type in common_message,
     * so both columns use the same names.
     */
    private fun __AttachmentType_enumToString(_value: AttachmentType): String = when (_value) {
      AttachmentType.IMAGE -> "IMAGE"
      AttachmentType.TEXT -> "TEXT"
      AttachmentType.FILE -> "FILE"
    }

    /**
     * Used only when writing attachment_message_state; this class never reads that column back.
     */
    private fun __AttachmentState_enumToString(_value: AttachmentState): String = when (_value) {
      AttachmentState.IN_PROCESS -> "IN_PROCESS"
      AttachmentState.ERROR -> "ERROR"
      AttachmentState.EMPTY -> "EMPTY"
      AttachmentState.READY_TO_SAVE -> "READY_TO_SAVE"
      AttachmentState.PROCESS_SAVING -> "PROCESS_SAVING"
      AttachmentState.READY -> "READY"
    }

    /**
     * Used for both client_text_message.status and common_message.delivery_status, so both columns
     * hold the same four names.
     */
    private fun __DeliveryStatus_enumToString(_value: DeliveryStatus): String = when (_value) {
      DeliveryStatus.DELIVERED -> "DELIVERED"
      DeliveryStatus.PENDING -> "PENDING"
      DeliveryStatus.RETRYING -> "RETRYING"
      DeliveryStatus.NOT_DELIVERED -> "NOT_DELIVERED"
    }

    /**
     * Reverse of __SenderType_enumToString. Unknown or differently cased text, such as bot, throws
     * IllegalArgumentException, which fails the whole query that was mapping the row.
     */
    private fun __SenderType_stringToEnum(_value: String): SenderType = when (_value) {
      "BOT" -> SenderType.BOT
      "OPERATOR" -> SenderType.OPERATOR
      "CLIENT" -> SenderType.CLIENT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }

    /**
     * Reverse of __AttachmentType_enumToString, used only for quote_type on read; text other than
     * IMAGE, TEXT or FILE throws.
     */
    private fun __AttachmentType_stringToEnum(_value: String): AttachmentType = when (_value) {
      "IMAGE" -> AttachmentType.IMAGE
      "TEXT" -> AttachmentType.TEXT
      "FILE" -> AttachmentType.FILE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }

    /**
     * Accepts every status text this class writes, including the NOT_DELIVERED that
     * markUndeliveredPending sets in SQL, so rows it updates stay readable.
     */
    private fun __DeliveryStatus_stringToEnum(_value: String): DeliveryStatus = when (_value) {
      "DELIVERED" -> DeliveryStatus.DELIVERED
      "PENDING" -> DeliveryStatus.PENDING
      "RETRYING" -> DeliveryStatus.RETRYING
      "NOT_DELIVERED" -> DeliveryStatus.NOT_DELIVERED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
  }
}
