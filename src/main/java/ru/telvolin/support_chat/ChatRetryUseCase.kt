/*
 * Starts a background refresh in the chat repository each time it is called.
 */
package ru.telvolin.support_chat

internal class ChatRetryUseCase(val chatRepository: ChatRepository) {
    suspend fun refresh(unit: Unit) {
        chatRepository.refreshInBackground()
    }
}
