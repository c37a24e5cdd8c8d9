/*
 * A ChatPatchError naming the message, the operation type and the missing field.
 */
package ru.telvolin.support_chat

internal data class IncorrectPatchMessage(
    val messageId: String,
    val operationType: String,
    val missedField: String
) : ChatPatchError()
