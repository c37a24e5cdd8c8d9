package ru.telvolin.support_chat

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * An image message from the operator (row of operator_image_message), with its download progress,
 * reaction and the flat fields of the message it quotes.
 */
@Entity(tableName = "operator_image_message", primaryKeys = ["user_key", "id", "slave_id"])
data class ChatMessageDto(
    @ColumnInfo(name = "user_key") val userKey: String,
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "dialog_id") val dialogId: String?,
    @ColumnInfo(name = "slave_id") val slaveId: String,
    @ColumnInfo(name = "appeal_id") val appealId: String?,
    @ColumnInfo(name = "file_url") val fileUrl: String?,
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String?,
    @ColumnInfo(name = "file_name") val fileName: String?,
    @ColumnInfo(name = "file_size_in_bytes") val fileSizeInBytes: Long?,
    @ColumnInfo(name = "send_at") val sendAt: Long,
    @ColumnInfo(name = "progress") val progress: Int,
    @ColumnInfo(name = "is_new") val isNew: Boolean,
    @ColumnInfo(name = "status") val status: DeliveryStatus,
    @ColumnInfo(name = "operator_id") val operatorId: String?,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @ColumnInfo(name = "operator_name") val operatorName: String?,
    @ColumnInfo(name = "is_edited") val isEdited: Boolean,
    @ColumnInfo(name = "reaction_code") val reactionCode: String?,
    @ColumnInfo(name = "quote_id") val quoteId: String?,
    @ColumnInfo(name = "quote_text") val quoteText: String?,
    @ColumnInfo(name = "quote_reply_id") val quoteReplyId: String?,
    @ColumnInfo(name = "quote_from") val quoteFrom: SenderType?,
    @ColumnInfo(name = "quote_sender_name") val quoteSenderName: String?,
    @ColumnInfo(name = "quote_type") val quoteType: AttachmentType?,
    @ColumnInfo(name = "quote_original_filename") val quoteOriginalFilename: String?,
    @ColumnInfo(name = "quote_thumbnail") val quoteThumbnail: String?,
)
