package ru.telvolin.support_chat

internal class ChatReadUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
