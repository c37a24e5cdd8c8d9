package ru.telvolin.support_chat

internal class ChatLinkUseCase(
    private val chatRepository: ChatRepository,
)
