package ru.telvolin.support_chat

internal class ChatSearchUseCase(
    private val chatRepository: ChatRepository,
)
