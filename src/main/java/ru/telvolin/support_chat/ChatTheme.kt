package ru.telvolin.support_chat

/**
 * Theme that the web chat is started with.
 */
internal enum class ChatTheme { LIGHT }
