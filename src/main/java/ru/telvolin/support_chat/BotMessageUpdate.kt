package ru.telvolin.support_chat

/**
 * Wraps one MessageBatch2 so it can be passed as a ChatConnectionEvent.
 */
data class BotMessageUpdate(
    val messageInfo: MessageBatch2,
) : ChatConnectionEvent
