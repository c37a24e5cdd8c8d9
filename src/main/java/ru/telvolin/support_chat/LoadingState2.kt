package ru.telvolin.support_chat

/** Chat screen state: the list is shown while more messages load. */
internal object LoadingState2 : ChatScreenState
