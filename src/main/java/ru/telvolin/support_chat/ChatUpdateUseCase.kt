package ru.telvolin.support_chat

internal class ChatUpdateUseCase(
    private val chatRepository: ChatRepository,
)
