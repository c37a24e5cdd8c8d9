package ru.telvolin.support_chat

internal class CheckHomeUnreadMessagesCounterUseCase(
    private val unreadCounterStore: UnreadCounterStore,
)
