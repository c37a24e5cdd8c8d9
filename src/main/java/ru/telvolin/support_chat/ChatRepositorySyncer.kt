/*
 * Runs the repository's job and notification setup for an upload payload on the IO dispatcher,
 * suspending until it finishes.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatRepositorySyncer(
    private val chatRepository: ChatRepository
) {
    suspend fun sendRequest(params: UploadParams) {
        withContext(Dispatchers.IO) {
            chatRepository.setupJobAndNotifications(params.payload)
        }
    }
}
