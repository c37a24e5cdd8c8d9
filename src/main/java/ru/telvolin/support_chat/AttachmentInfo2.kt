/*
 * Pairs a message id and a file name with an enabled flag.
 */
package ru.telvolin.support_chat

data class AttachmentInfo2(
    val messageId: String,
    val fileName: String,
    val isEnabled: Boolean
)
