package ru.telvolin.support_chat

/**
 * The file of an attachment message: its [uri] on the device, its download [url], its [name],
 * its size in bytes and its transfer progress in percent ([size]; see [AttachmentUtils]), its
 * preview's url and its MIME type.
 */
data class AttachmentInfo(
    val uri: String,
    val url: String?,
    val name: String?,
    val fileSize: Long?,
    val size: Int,
    val previewUrl: String? = null,
    val contentType: String? = null,
) : RetryPolicy {
    override fun getDeadline(): Long? = fileSize

    override fun getRetryCount(): Int = size
}
