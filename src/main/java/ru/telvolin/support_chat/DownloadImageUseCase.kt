package ru.telvolin.support_chat

class DownloadImageUseCase internal constructor(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
