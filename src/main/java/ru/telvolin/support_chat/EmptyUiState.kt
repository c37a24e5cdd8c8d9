package ru.telvolin.support_chat

/** No input action pending: the screen has handled the last one. */
object EmptyUiState : ChatMarker
