package ru.telvolin.support_chat

/** Asks the view model to load the chat's history. */
object LoadHistoryEvent : ChatUiEvent
