package ru.telvolin.support_chat

internal class ChatMessageLoader(
    private val chatRepository: ChatRepository,
)
