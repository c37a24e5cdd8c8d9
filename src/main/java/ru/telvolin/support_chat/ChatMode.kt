package ru.telvolin.support_chat

/**
 * How the chat of an appeal is held; an appeal opened from its details is an online chat.
 */
internal enum class ChatMode {
    ONLINE
}
