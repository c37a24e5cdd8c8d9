package ru.telvolin.support_chat

internal class ChatSurveyUseCase(
    private val chatRepository: ChatRepository,
)
