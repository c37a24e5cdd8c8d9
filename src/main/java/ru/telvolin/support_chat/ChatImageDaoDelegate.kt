package ru.telvolin.support_chat

internal class ChatImageDaoDelegate(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
