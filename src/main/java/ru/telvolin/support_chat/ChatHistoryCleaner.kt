package ru.telvolin.support_chat

internal class ChatHistoryCleaner(
    private val chatRepository: ChatRepository,
    private val idGenerator: IdGenerator,
)
