package ru.telvolin.support_chat

/**
 * An image that the user sends into the chat, as the client_image_message table keeps it: its
 * file, delivery status and upload progress in percent (see [AttachmentUtils]).
 */
data class ChatMessage(
    val id: String,
    val dialogId: String?,
    private val sendAt: Long,
    val isNew: Boolean,
    val attachment: MessageAttachment,
    val deliveryStatus: DeliveryStatus,
    val progress: Int,
    val reaction: MessageReaction?,
    val quotedMessage: QuotedMessage?,
) : BaseChatState() {

    override fun getText(): String = attachment.originalFilename

    override fun getTimestamp(): Long = sendAt
}
