package ru.telvolin.support_chat

internal class ChatSendFileUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
    private val idGenerator: IdGenerator,
    private val dateFormatter: DateFormatter,
)
