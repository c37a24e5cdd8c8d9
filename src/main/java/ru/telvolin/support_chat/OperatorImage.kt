package ru.telvolin.support_chat

/**
 * A chat item that wraps one operator attachment.
 */
data class OperatorImage(val message: Attachment) : ChatItem
