package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Closes (recalls) an appeal of the current user through the appeals source.
 */
internal class ChatStatusHolder(
    private val appealsRepository: AppealsController,
    private val valueProvider: ValueProvider,
) {
    /** Success or the source's error; the call runs on IO. */
    suspend fun closeAppeal(number: String): SendResult =
        withContext(Dispatchers.IO) { appealsRepository.dataSource.closeAppeal(number) }
}
