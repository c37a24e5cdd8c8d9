package ru.telvolin.support_chat

class UploadDocumentFromFilesUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
