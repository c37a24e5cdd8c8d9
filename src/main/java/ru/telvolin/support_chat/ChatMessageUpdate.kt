package ru.telvolin.support_chat

/** A message to show in the chat as it is now: a new one, or one that replaces the message of the same id. */
internal data class ChatMessageUpdate(val message: ChatEntry) : ChatConnectionEvent
