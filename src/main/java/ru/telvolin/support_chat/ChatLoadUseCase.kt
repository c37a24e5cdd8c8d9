package ru.telvolin.support_chat

internal class ChatLoadUseCase(
    private val chatRepository: ChatRepository,
)
