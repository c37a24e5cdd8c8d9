package ru.telvolin.support_chat

/**
 * A message quoted in a reply: its id, text, whom it came from and, for a file or image, the
 * file's name and thumbnail.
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
