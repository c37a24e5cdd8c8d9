/*
 * Runs chat file listing and deletion through ChatFileUtils inside Dispatchers.IO, so both suspend
 * functions can be called from the main thread without blocking it.
 */
package ru.telvolin.support_chat

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreparePhotoUseCase internal constructor(
    private val chatFileUtils: ChatFileUtils,
    dispatchers: EmptyHolderC,
) {

    /**
     * Files are read on the IO dispatcher.
     */
    suspend fun fetchChatFiles(): List<ImageFile> = withContext(Dispatchers.IO) { chatFileUtils.getChatFiles() }

    suspend fun deleteChatFile(filePath: String) {
        withContext(Dispatchers.IO) { chatFileUtils.deleteChatFile(filePath) }
    }

    /**
     * Константы для обработки фотографий
     */
    companion object {
        /**
         * Ten seconds converted to milliseconds, giving 10000.
         */
        val CACHE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10)
    }

}
