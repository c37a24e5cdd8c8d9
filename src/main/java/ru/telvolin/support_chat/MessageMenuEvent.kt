package ru.telvolin.support_chat

/** Opens the context menu of a long-pressed message in the given chat session. */
class MessageMenuEvent(val message: ChatEvent, val chatSessionId: String) : ChatUiEvent
