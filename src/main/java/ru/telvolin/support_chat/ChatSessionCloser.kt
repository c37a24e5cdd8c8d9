/*
 * Closes a chat session in two steps on the IO dispatcher. It first tells the uploader to close,
 * then saves a CLOSE event carrying the current question type.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Закрывает сессию чата, передавая в репозиторий событие CLOSE.
 */
internal class ChatSessionCloser(
    private val chatRepository: ChatRepository,
    private val idGenerator: IdGenerator
) {

    suspend fun closeChat(questionTypeHolder: QuestionTypeHolder) {
        // Runs first, so if it throws, no CLOSE event is saved.
        withContext(Dispatchers.IO) { chatRepository.uploader.closeChat() }
        val chatEvent = EventChat(
            idGenerator.generate(),
            null,
            questionTypeHolder.questionType,
            EventType.CLOSE,
        )
        withContext(Dispatchers.IO) { chatRepository.saveEvent(chatEvent) }
    }
}
