package ru.telvolin.support_chat

internal class ChatMessageDaoDelegate(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
