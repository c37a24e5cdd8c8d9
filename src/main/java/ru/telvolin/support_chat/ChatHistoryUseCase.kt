package ru.telvolin.support_chat

internal class ChatHistoryUseCase(
    private val historyRepository: HistoryRepository,
    private val chatRepository: ChatRepository,
)
