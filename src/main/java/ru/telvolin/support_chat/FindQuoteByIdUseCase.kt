package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindQuoteByIdUseCase internal constructor(
    private val chatRepository: ChatRepository,
) {
    /** The stored bot or client text message that [request] names, or null when neither table has it. */
    internal suspend operator fun invoke(request: QuoteRequest): Message? = withContext(Dispatchers.IO) {
        chatRepository.botTextMessageDaoDelegate.findById(request.id) ?: chatRepository.getMessageById(request.id)
    }
}
