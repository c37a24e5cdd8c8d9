package ru.telvolin.support_chat

internal class ChatStateStore(
    private val unreadCounterStore: UnreadCounterStore,
)
