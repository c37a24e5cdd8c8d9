package ru.telvolin.support_chat

internal class ChatDraftUseCase(
    private val chatRepository: ChatRepository,
)
