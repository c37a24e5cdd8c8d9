package ru.telvolin.support_chat

internal class ChatPollUseCase(
    private val chatRepository: ChatRepository,
)
