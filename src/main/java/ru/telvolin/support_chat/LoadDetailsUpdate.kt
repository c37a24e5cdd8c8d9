/*
 * Loads unread counters on the IO dispatcher and publishes them only on a SuccessResult2. Any
 * other result leaves the previous counter value in place.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDetailsUpdate(private val owner: HomeViewModel) {
    suspend operator fun invoke() {
        val repository = owner.checkUnreadUseCase.repository
        val value = withContext(Dispatchers.IO) {
            repository.loadUnreadCounters()
        }
        if (value is SuccessResult2) owner.unreadCounter.value = value.data
    }
}
