package ru.telvolin.support_chat

/** Asks the screen whether the system lets the app show notifications. */
object NotificationsCheckEvent : ChatUiEvent
