package ru.telvolin.support_chat

class UploadImageUseCase(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
)
