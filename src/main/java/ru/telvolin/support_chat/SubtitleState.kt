package ru.telvolin.support_chat

/** The web chat's navigation-bar subtitle: its text, whether it shows, and whether the other side is typing. */
internal data class SubtitleState(val text: String, val isVisible: Boolean, val isTyping: Boolean)
