package ru.telvolin.support_chat

internal class ChatUnreadUseCase(
    private val chatRepository: ChatRepository,
)
