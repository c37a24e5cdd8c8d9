package ru.telvolin.support_chat

internal class ChatAttachmentUseCase(
    private val chatRepository: ChatRepository,
)
