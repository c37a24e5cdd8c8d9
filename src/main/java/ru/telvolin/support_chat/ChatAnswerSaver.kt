/*
 * Records an operator answer as an ANSWER event from the FCR source, keyed by a newly generated id
 * and the answer's message id, and saves it on the IO dispatcher.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatAnswerSaver(
    private val chatRepository: ChatRepository,
    private val idGenerator: IdGenerator
) {
    public suspend fun saveMessage(answer: AnswerRequest) {
        val event = EventChat(idGenerator.generate(), answer.message.id, MessageSource.FCR, EventType.ANSWER)
        withContext(Dispatchers.IO) {
            chatRepository.saveEvent(event)
        }
    }
}
