package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * UseCase responsible for processing a [SendMessageRequest].
 *
 * Dispatches the actual work to [Dispatchers.IO] via [chatRepository].
 *
 * @param chatRepository repository that receives the request id.
 */
internal class ChatRequestUseCase(private val chatRepository: ChatRepository) {

    /**
     * Only request.id is used. It is passed to deleteCommon on Dispatchers.IO, and the caller
     * suspends until that finishes.
     */
    suspend fun processRequest(request: SendMessageRequest) {
        withContext(
            context = Dispatchers.IO,
            block = {
                chatRepository.deleteCommon(request.id)
            }
        )
    }

}
