package ru.telvolin.support_chat

internal class ChatCloseUseCase(
    private val chatRepository: ChatRepository,
)
