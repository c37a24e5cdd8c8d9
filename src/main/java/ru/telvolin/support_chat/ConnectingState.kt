package ru.telvolin.support_chat

/** Chat screen state: the chat is connecting; the shimmer shows in place of the list. */
internal object ConnectingState : ChatScreenState
