package ru.telvolin.support_chat

internal class ChatDeleteMessageUseCase(
    private val chatRepository: ChatRepository,
)
