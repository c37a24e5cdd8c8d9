package ru.telvolin.support_chat

internal class MessagesRepository(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
