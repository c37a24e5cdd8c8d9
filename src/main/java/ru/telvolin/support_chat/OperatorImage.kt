package ru.telvolin.support_chat

/**
 * A chat event that carries one operator attachment.
 */
data class OperatorImage(val message: Attachment) : ChatConnectionEvent
