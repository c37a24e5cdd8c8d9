package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Loads appeal [appealId] from the appeals source; null when the source fails.
 */
internal class LoadAppealBlock(
    private val appealsRepository: AppealsController,
    private val appealId: String,
) : suspend (CoroutineScope) -> AppealPublic? {
    override suspend fun invoke(scope: CoroutineScope): AppealPublic? =
        appealsRepository.dataSource.getAppeal(appealId).getOrNull() as AppealPublic?
}
