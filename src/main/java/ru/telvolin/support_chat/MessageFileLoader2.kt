/*
 * Looks up a stored message by id and uploads the file kept under the messages directory with that
 * id as its name, reporting the outcome as a PatchApiObject3.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

internal class MessageFileLoader2(
    private val owner: ChatRepository,
    private val messageId: String
) {

    suspend fun load(): PatchApiObject3 {
        // A message absent from the repository yields an error at once, with no upload attempted.
        val message = owner.messageRepository.findById(messageId)
            ?: return ErrorResult(AppealError(Exception("message not found in chat database")))

        val file = File(owner.chatFileUtils.messagesDir.value, message.messageId)
        val uri = CacheUri(Uri.fromFile(file).toString())
        val newCacheUri = CacheUri(uri.cache)
        val chatFiles = ChatFileUtils.fileFromUri(newCacheUri.cache)

        return when (val result = owner.sessionStore.upload(message, chatFiles)) {
            is ErrorResult -> {
                // On a failed upload the message is saved as FAILED before the error is returned;
                // any other result yields the cache URI.
                owner.messageRepository.update(message.copy(state = AttachmentState.FAILED))
                ErrorResult(result.error)
            }

            else -> SuccessResult2(newCacheUri)
        }
    }
}
