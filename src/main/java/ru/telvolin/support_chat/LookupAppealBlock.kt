package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Reopens the appeal numbered [number] with [reason] through the appeals source: a success holds
 * the [ReopenedAppeal], an error the source's failure.
 */
internal class LookupAppealBlock(
    private val appealsRepository: AppealsController,
    private val number: String,
    private val reason: String?,
) : suspend (CoroutineScope) -> SendResult {
    override suspend fun invoke(scope: CoroutineScope): SendResult =
        appealsRepository.dataSource.reopenAppeal(number, reason)
}

/** The appeal a reopen answered with: its id and its new status. */
internal class ReopenedAppeal(val appealId: String, val status: AppealStatus)
