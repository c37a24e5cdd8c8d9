/*
 * Sorts an attachment URI into a flow source. It yields EmptyFlowSource when no file name can be
 * read or any check throws, UnsupportedFileType when mimeType returns null, OversizedFile when the
 * size is not above zero, and otherwise ResolvedAttachment. The MIME lookup runs on Dispatchers.IO
 * and the size lookup on Dispatchers.Default.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentResolver(
    private val chatFileUtils: ChatFileUtils
) {

    suspend fun resolveAttachment(attachment: AttachmentInfo): BaseFlowSource {
        val uri = attachment.uri

        // Get file name
        val fileName = chatFileUtils.fileName(uri)
            ?: return EmptyFlowSource.INSTANCE
        return try {
            val isSupported = withContext(Dispatchers.IO) {
                chatFileUtils.mimeType(uri) != null
            }
            if (!isSupported) {
                return UnsupportedFileType(uri, fileName)
            }
            
            // A null size counts as 0L, so only a size of at least one byte passes.
            val isValidSize = withContext(Dispatchers.Default) {
                (chatFileUtils.fileSize(uri) ?: 0L) > 0L
            }
            if (!isValidSize) {
                return OversizedFile(fileName)
            }
            
            // All checks passed
            ResolvedAttachment(attachment.uri, fileName)
        } catch (e: CancellationException) {
            // Rethrown so the Throwable catch below does not swallow coroutine cancellation.
            throw e
        } catch (e: Throwable) {
            // Any other exception thrown by either check also yields EmptyFlowSource.
            EmptyFlowSource.INSTANCE
        }
    }
}
