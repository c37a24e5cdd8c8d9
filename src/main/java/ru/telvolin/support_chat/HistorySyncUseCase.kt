package ru.telvolin.support_chat

internal class HistorySyncUseCase(
    private val historyRepository: HistoryRepository,
    private val chatRepository: ChatRepository,
    private val chatConfigSource: ChatConfigSource,
    private val preferences: SupportChatPreferences,
)
