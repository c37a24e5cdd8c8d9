package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears what the chat keeps on the device: its settings, the chat database and the cached
 * message files.
 */
internal class CacheCleaner(
    private val preferences: SupportChatPreferences,
    private val permissionStore: PermissionStoreHolder,
    private val fileRepository: FileRepositoryHolder,
    private val chatRepository: ChatRepository,
) {
    suspend fun clear(params: ClearDatabaseParams) {
        withContext(Dispatchers.IO) {
            preferences.clearAll()
            chatRepository.clearDatabase()
            chatRepository.chatFileUtils.cacheDir.value.deleteRecursively()
        }
    }
}
