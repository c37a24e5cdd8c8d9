package ru.telvolin.support_chat

internal class ChatFeedbackUseCase(
    private val chatRepository: ChatRepository,
)
