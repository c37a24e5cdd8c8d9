package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ends the chat session when the support screen goes away.
 */
internal class ExitChatUseCase(private val chatRepository: ChatRepository) {
    /**
     * The Unit argument carries nothing.
     */
    suspend fun execute(params: Unit) {
        withContext(Dispatchers.IO) { chatRepository.exitChat() }
    }
}
