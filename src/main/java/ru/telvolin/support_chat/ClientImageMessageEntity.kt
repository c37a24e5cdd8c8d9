/*
 * Stores one client image message as plain values: identifiers, optional file and thumbnail
 * details, send time, delivery status, upload progress, isNew flag, reaction and the fields of an
 * optional quoted message.
 */
package ru.telvolin.support_chat

data class ClientImageMessageEntity(
    val userKey: String,
    val id: String,
    val slaveId: String,
    val dialogId: String?,
    val appealId: String?,
    val fileUrl: String?,
    val thumbnailUrl: String?,
    val fileName: String?,
    val fileSize: Long?,
    val sendAt: Long,
    val status: DeliveryStatus,
    val progress: Int,
    val isNew: Boolean,
    val reactionCode: String?,
    val quoteId: String?,
    val quoteText: String?,
    val quoteReplyId: String?,
    val quoteFrom: SenderType?,
    val quoteSenderName: String?,
    val quoteType: AttachmentType?,
    val quoteOriginalFileName: String?,
    val quoteThumbnail: String?,
)
