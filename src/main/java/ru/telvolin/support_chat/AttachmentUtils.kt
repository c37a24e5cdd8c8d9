package ru.telvolin.support_chat

/**
 * Transfer progress of an attachment, in percent: [INITIAL] before it starts, [DONE] once the
 * file is fully sent or received.
 */
object AttachmentUtils {
    const val INITIAL = 0

    const val DONE = 100

    fun isCompleted(progress: Int): Boolean = progress >= DONE

    /** Progress after step [index] (0-based) of [total] equal steps; the last step stays below DONE. */
    fun progressStep(index: Int, total: Long): Int = (index * DONE / total).toInt()

    fun isImage(contentType: String?): Boolean = contentType?.startsWith("image/") == true
}
