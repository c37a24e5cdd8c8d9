package ru.telvolin.support_chat

internal class ChatDeleteUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
