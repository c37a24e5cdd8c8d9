package ru.telvolin.support_chat

/** Chat screen state: the history failed to load; the list stays and the nav bar says so. */
internal object HistoryErrorState : ChatScreenState
