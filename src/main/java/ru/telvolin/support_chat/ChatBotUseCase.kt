package ru.telvolin.support_chat

internal class ChatBotUseCase(
    private val chatRepository: ChatRepository,
)
