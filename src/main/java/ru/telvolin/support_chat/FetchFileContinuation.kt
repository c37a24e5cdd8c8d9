package ru.telvolin.support_chat

class FetchFileContinuation(val chatRepository: ChatRepository) {
    suspend fun fetch() = chatRepository.uploadFile(null, null)
}
