/*
 * Deletes the repository's buttons on the IO dispatcher so the work runs off the caller's thread.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RepositoryIoCall(
  private val chatRepository: ChatRepository,
) {
  suspend fun runRepositoryTask(unit: Unit) {
    withContext(Dispatchers.IO) {
      chatRepository.deleteButtons()
    }
  }
}
