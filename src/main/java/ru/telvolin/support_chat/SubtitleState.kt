package ru.telvolin.support_chat

/** The web chat's navigation-bar subtitle: its text, whether it shows, and whether a title was set. */
internal data class SubtitleState(val title: String, val isVisible: Boolean, val hasTitle: Boolean)
