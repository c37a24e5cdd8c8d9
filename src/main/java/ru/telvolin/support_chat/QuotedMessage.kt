package ru.telvolin.support_chat

/**
 * The message a reply quotes: its id, text, who sent it and, for a file or image, its name and
 * preview.
 */
data class QuotedMessage(
    val id: String,
    val text: String?,
    val replyId: String?,
    val from: SenderType,
    val senderName: String,
    val type: AttachmentType,
    val originalFileName: String?,
    val thumbnail: String?,
)
