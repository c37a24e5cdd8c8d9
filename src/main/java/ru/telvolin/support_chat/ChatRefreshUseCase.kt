package ru.telvolin.support_chat

internal class ChatRefreshUseCase(
    private val chatRepository: ChatRepository,
)
