/*
 * Pairs a message id with its upload progress as a chat update event.
 */
package ru.telvolin.support_chat

data class OperatorDocProgress(
    val messageId: String,
    val progress: UploadProgress,
) : ChatUpdateEvent
