package ru.telvolin.support_chat

/**
 * Holds the id of a message that failed to send.
 */
internal class FailedMessageHolder(
    val failedMessageId: String,
) : ChatConnectionEvent
