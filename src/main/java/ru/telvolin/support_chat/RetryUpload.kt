/*
 * Chat event with message id, isUserFile (default true) and nullable position.
 */
package ru.telvolin.support_chat

internal data class RetryUpload(
    val messageId: String,
    val isUserFile: Boolean = true,
    val itemPosition: Int?,
) : ChatBaseEvent()
