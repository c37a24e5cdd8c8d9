package ru.telvolin.support_chat

internal class ChatNotificationUseCase(
    private val chatRepository: ChatRepository,
)
