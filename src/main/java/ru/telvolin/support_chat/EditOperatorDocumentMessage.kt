/*
 * Connection event carrying a message id and a possibly null attachment.
 */
package ru.telvolin.support_chat

internal data class EditOperatorDocumentMessage(
    val messageId: String,
    val attachment: MessageAttachment?
) : ChatConnectionEvent
