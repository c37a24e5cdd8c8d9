package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One appeal of the current user, read from the appeals source.
 */
internal class ChatMessageCache(
    private val appealsRepository: AppealsController,
) {
    /** The appeal [appealId]; null when the source fails. */
    suspend fun getAppeal(appealId: String): AppealPublic? =
        withContext(Dispatchers.IO, LoadAppealBlock(appealsRepository, appealId))
}
