package ru.telvolin.support_chat

internal class ChatContentUseCase(
    private val chatRepository: ChatRepository,
    private val dateFormatter: DateFormatter2,
    private val idGenerator: IdGenerator,
)
