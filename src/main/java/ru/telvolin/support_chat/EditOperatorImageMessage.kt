/*
 * Connection event carrying a message id and an optional attachment.
 */
package ru.telvolin.support_chat

internal data class EditOperatorImageMessage(val messageId: String, val attachment: MessageAttachment?) : ChatConnectionEvent
