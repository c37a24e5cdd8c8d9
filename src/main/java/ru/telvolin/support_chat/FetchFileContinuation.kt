/*
 * Calls the repository's file upload with both arguments set to null.
 */
package ru.telvolin.support_chat

internal class FetchFileContinuation(val chatRepository: ChatRepository) {
    suspend fun fetch() = chatRepository.uploadFile(null, null)
}
