package ru.telvolin.support_chat

/** Chat screen state: the message list is shown. */
internal object ContentState : ChatScreenState
