package ru.telvolin.support_chat

/**
 * An image message from the operator as the chat shows it: its file, download progress, reaction
 * and the message it quotes.
 */
data class Attachment(
    val messageId: String,
    val clientMessageId: String?,
    val timestamp: Long,
    val isRead: Boolean,
    val status: DeliveryStatus,
    val photo: PhotoPayload?,
    val hasDeleted: Boolean,
    val file: MessageAttachment?,
    val imageState: Int,
    val author: MessageReaction?,
    val quote: QuotedMessage?,
)
