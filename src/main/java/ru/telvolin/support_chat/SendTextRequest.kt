package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.Event

/**
 * One text message for the chat: its text, the host app's event it carries, if any, and the
 * message it quotes.
 */
internal data class SendTextRequest(
    val text: String,
    val isCompact: Boolean,
    val sourceEvent: Event?,
    val quote: QuotedMessage?,
)
