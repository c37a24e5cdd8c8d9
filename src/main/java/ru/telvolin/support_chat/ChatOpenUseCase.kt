package ru.telvolin.support_chat

internal class ChatOpenUseCase(
    private val chatRepository: ChatRepository,
)
