package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentResolver(
    private val chatFileUtils: ChatFileUtils
) {

    suspend fun resolveAttachment(attachment: AttachmentInfo): BaseFlowSource {
        val uri = attachment.uri

        // Get file name
        val fileName = chatFileUtils.getFileName(uri)
            ?: return EmptyFlowSource
        return try {
            val isSupported = withContext(Dispatchers.IO) {
                FindMessageCoroutine(uri, null, chatFileUtils)
                    .check(this)
            }
            // The support check runs first, so an unsupported file is never reported as oversized.
            if (!isSupported) {
                return UnsupportedFileType(uri, fileName)
            }
            
            // The size check runs only for supported files.
            val isValidSize = withContext(Dispatchers.Default) {
                ImageTypeCheck(uri, null, chatFileUtils)
                    .check(this)
            }
            if (!isValidSize) {
                return OversizedFile(fileName)
            }
            
            // All checks passed
            ResolvedAttachment(attachment.uri, fileName)
        } catch (e: Throwable) {
            // Any exception thrown by either check also yields EmptyFlowSource.
            EmptyFlowSource
        }
    }
}
