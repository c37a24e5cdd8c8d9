package ru.telvolin.support_chat

internal class CheckHomeUnreadMessagesCounterUseCase(
    val repository: UnreadCounterStore,
)
