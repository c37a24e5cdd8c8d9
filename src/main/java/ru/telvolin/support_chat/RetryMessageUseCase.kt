/*
 * Resends a stored message by id as a copy marked RETRYING, and an unknown id returns null. Both
 * the lookup and the send run on the IO dispatcher.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RetryMessageUseCase(val chatRepository: ChatRepository) {
    suspend fun retryMessage(request: RetryRequest): SendResult? {
        val msg = withContext(Dispatchers.IO) { chatRepository.getMessageById(request.messageId) } ?: return null
        val set = msg.copy(status = DeliveryStatus.RETRYING)
        return withContext(Dispatchers.IO) { chatRepository.sendMessage(set) }
    }
}
