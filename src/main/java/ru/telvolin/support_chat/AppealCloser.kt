package ru.telvolin.support_chat

internal class AppealCloser(
    private val chatRepository: ChatRepository,
)
