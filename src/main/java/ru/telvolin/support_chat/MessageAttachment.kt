package ru.telvolin.support_chat

/**
 * A file attached to a message: where to download it, its preview, its original name and size.
 */
data class MessageAttachment(
    val downloadLink: String,
    val thumbnailLink: String?,
    val originalFilename: String,
    val size: Long,
)
