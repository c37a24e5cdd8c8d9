/*
 * Uploads the file behind one stored message and reports the outcome as a SendResult. load reads
 * the record's kind and picks the chat-message store or the attachment store. Each branch fetches
 * the message, derives a cache file from the message id and calls the session store's upload with
 * it. On failure the stored message is saved with an ERROR file state before the error is passed
 * on; on success the cache location is returned.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File

internal class MessageFileLoader(
    private val chatRepository: ChatRepository,
    private val messageId: String,
) {
    suspend fun load(): SendResult {
        // A missing record gives a null kind, so it falls to the else branch along with any kind
        // other than the two handled, and an unknown id yields an ErrorResult instead of an
        // exception.
        return when (chatRepository.commonMessageDaoDelegate.getRecord(messageId)?.kind) {
            MessageKind.CHAT_MESSAGE -> loadChatMessage()
            MessageKind.ATTACHMENT -> loadAttachment()
            else -> {
                return ErrorResult(
                    AppealError(
                        exception = Exception(EXCEPTION_MESSAGE),
                        errorKind = 2
                    )
                )
            }
        }
    }

    private suspend fun loadChatMessage(): SendResult {
        val message = chatRepository.analytics.getChatMessage(messageId)
            ?: return ErrorResult(
                AppealError(
                    exception = Exception(EXCEPTION_MESSAGE),
                    errorKind = 2
                )
            )
        // The cache file is named by the message id, so a given message always maps to the same
        // path, e.g. id 42 gives cacheDir/42.
        val temp = File(chatRepository.chatFileUtils.cacheDir.value, message.id)
        val name = CacheUri(Uri.fromFile(temp).toString()).cache
        val chatFileLoadResultState = chatRepository.sessionStore.upload(
            message,
            ChatFileUtils.toFile(name),
        )

        // Only an ErrorResult counts as failure; any other state returned by upload is treated as
        // success.
        return if (chatFileLoadResultState is ErrorResult<*>) {
            val error = chatFileLoadResultState.error
            chatRepository.analytics.updateMessage(message.copy(fileLoadState = FileLoadState.ERROR))

            ErrorResult(error)
        } else {
            SuccessResult2(CacheUri(name))
        }
    }

    private suspend fun loadAttachment(): SendResult {
        val message = chatRepository.attachmentRepository.findMessageById(messageId)
            ?: return ErrorResult(
                AppealError(
                    exception = Exception(EXCEPTION_MESSAGE),
                    errorKind = 2
                )
            )

        val temp = File(chatRepository.chatFileUtils.cacheDir.value, message.id)
        val name = CacheUri(Uri.fromFile(temp).toString()).cache
        val chatFileLoadResultState = chatRepository.sessionStore.upload(
            message,
            ChatFileUtils.toFile(name),
        )

        return if (chatFileLoadResultState is ErrorResult<*>) {
            val error = chatFileLoadResultState.error
            // Marking the attachment ERROR mirrors the chat-message branch, so both stores record
            // a failed upload the same way.
            chatRepository.attachmentRepository.updateImageMessage(message.copy(fileLoadState = FileLoadState.ERROR))

            ErrorResult(error)
        } else {
            SuccessResult2(CacheUri(name))
        }
    }

    private companion object {
        const val EXCEPTION_MESSAGE: String = "message not found in chat database"
    }
}
