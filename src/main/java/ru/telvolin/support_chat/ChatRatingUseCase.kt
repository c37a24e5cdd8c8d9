package ru.telvolin.support_chat

internal class ChatRatingUseCase(
    private val chatRepository: ChatRepository,
)
