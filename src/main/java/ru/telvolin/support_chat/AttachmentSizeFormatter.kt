package ru.telvolin.support_chat

import android.content.Context
import ru_telvolin.chat_domain.R

/**
 * Utility to format attachment size information for display
 */
internal object AttachmentSizeFormatter {

    /**
     * Formats progress text for an attachment.
     *
     * - If [isSending] is true, returns "percent% • size".
     * - If [isSending] is false, returns just the formatted size.
     *
     * @param isSending Whether the attachment is currently being sent.
     * @param attachmentInfo Attachment info model providing size (deadline) and
     * transmission percentage.
     * @param context Android context to resolve size string resources.
     * @return Formatted string, empty if no size is known and nothing is being sent.
     */
    fun formatAttachmentProgress(
        isSending: Boolean,
        attachmentInfo: RetryPolicy,
        context: Context
    ): String {
        // Example: retryCount 40 with deadline 2_500 gives "40%" + " • " + the formatted 2.5 KB; a
        // null deadline gives just "40%".
        return if (isSending) {
            val size: String = attachmentInfo.deadline
                ?.let { " • ${formatFileSize(context, it)}" }
                .orEmpty()
            "${attachmentInfo.retryCount}%$size"
        } else {
            // A null deadline yields an empty string.
            attachmentInfo.deadline
                ?.let { formatFileSize(context, it) }
                .orEmpty()
        }
    }

    /**
     * Formats file size in bytes to a human-readable string.
     *
     * Thresholds:
     * - < 1000 bytes => shown as 1 KB
     * - < 1_000_000 bytes => KB
     * - otherwise => MB
     *
     * @param context Android context to resolve string resources.
     * @param bytes File size in bytes.
     * @return Formatted size string.
     */
    fun formatFileSize(context: Context, bytes: Long): String {
        // Thresholds are decimal (1000), not 1024.
        val res = context.resources

        return when {
            // Anything under 1000 bytes, including zero and negative values, is shown as 1 KB.
            bytes < 1_000 -> res.getString(
                R.string.chat_sdk_file_size_kilobytes, 1.0f
            )

            // Example: 2_500 bytes gives 2.5 KB; 3_200_000 bytes falls through to the branch below
            // and gives 3.2 MB.
            bytes < 1_000_000 -> res.getString(
                R.string.chat_sdk_file_size_kilobytes, bytes * 1.0f / 1_000
            )

            else -> res.getString(
                R.string.chat_sdk_file_size_megabytes, bytes * 1.0f / 1_000_000
            )
        }
    }
}
