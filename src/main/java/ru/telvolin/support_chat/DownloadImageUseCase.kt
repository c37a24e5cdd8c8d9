package ru.telvolin.support_chat

class DownloadImageUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
