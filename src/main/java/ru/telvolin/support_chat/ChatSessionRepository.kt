package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The appeals list of the current user, read from the appeals source.
 */
internal class ChatSessionRepository(
    private val appealsRepository: AppealsController,
    private val valueProvider: ValueProvider,
) {
    /** The appeals (a list of [AppealPublic]) or the source's error; the call runs on IO. */
    suspend fun getAppeals(): SendResult = withContext(Dispatchers.IO) { appealsRepository.dataSource.getAppeals() }
}
