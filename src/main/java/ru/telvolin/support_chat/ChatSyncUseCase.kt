package ru.telvolin.support_chat

internal class ChatSyncUseCase(
    private val chatRepository: ChatRepository,
)
