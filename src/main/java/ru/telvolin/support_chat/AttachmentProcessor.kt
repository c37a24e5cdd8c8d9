/*
 * Turns cached draft attachments into file messages, uploads them, and returns one result per
 * draft in the drafts' order. convertFiles runs the stages in sequence. mapMessagesApplicative
 * builds each message and upload request, and only the first draft carries the quote.
 * sendMappedMessages uploads only the successful requests on the IO dispatcher. updateSendStatus
 * turns each upload outcome into a file extension or an error. convertToEmailFormat puts those
 * outcomes back among the drafts that failed earlier.
 */
package ru.telvolin.support_chat

import android.net.Uri
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AttachmentProcessor(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
    idGenerator: IdGenerator,
    dateTimeHelper: DateFormatter
) {
    private suspend fun createMessageFromCache(
        cachedMessageId: String,
        quoteContent: QuotedMessage?
    ): ChatMessage? {
        // Returns null when the draft has no file name or length, and the caller turns null into
        // an ErrorResult.
        val fileName = chatFileUtils.getFileNameById(cachedMessageId) ?: return null

        val length = withContext(Dispatchers.IO) {
            chatFileUtils.getFileLength(cachedMessageId)
        } ?: return null

        val emailMessageId = MessageIdFactory.create("toString(...)")
        val content = MessageAttachment(cachedMessageId, null, fileName, length)

        return ChatMessage(
            emailMessageId,
            null,
            Calendar.getInstance().timeInMillis,
            true,
            content,
            DeliveryStatus.PENDING,
            AttachmentUtils.INITIAL,
            null,
            quoteContent
        )
    }

    suspend fun convertFiles(messagesWithQuote: MessagesWithQuote) : List<SendResult> {
        // Kept whole so the final step can restore the positions of drafts that failed here.
        val prepared = mapMessagesApplicative(messagesWithQuote)
        val statuses = updateSendStatus(sendMappedMessages(prepared))
        return convertToEmailFormat(prepared, statuses)
    }

    private suspend fun mapMessagesApplicative(
        input: MessagesWithQuote
    ) : List<SendResult> =
        input.messages.mapIndexed { index, message ->
            message to if (index == 0) input.quote else null
        }.map { (draft, quote) ->
            createMessageFromCache(draft.draftMessageId, quote)?.let { message ->
                chatRepository.sendState(message)
                // sendState runs before the URI lookup, so a draft whose URI is null still ends as
                // an ErrorResult after its message was passed to the repository.
                message to chatFileUtils.findFileUri(message.id, draft.draftMessageId)
            } ?.let { (message, uri) ->
                uri?.let{ message.copy(isNew = false, attachment = message.attachment.copy(downloadLink = it.uri)) to it }
            }?.let { (messageWithUri, uri) ->
                val localFilePath = Uri.parse(uri.uri).path!!
                // The request pairs the message, with downloadLink set to the found URI, with a
                // File at that URI's path.
                SuccessResult(FileAttachmentRequest(messageWithUri, File(localFilePath)))
            }?: ErrorResult(
                AppealError(Exception("couldn't create message"), chatFileUtils.getFileExtension(draft.draftMessageId))
            )
        }

    private suspend fun sendMappedMessages(messages: List<SendResult>) =
        messages.mapNotNull { res -> res.getOrNull() as FileAttachmentRequest? }.let { messages ->
             messages to withContext(Dispatchers.IO) { chatRepository.sendFileMessages(messages) }
        }

    private fun updateSendStatus(
        input: Pair<List<FileAttachmentRequest>, List<SendResult>>
    ) : List<SendResult> {
        // zip pairs statuses with requests by position and stops at the shorter list.
        return input.second.zip(input.first).map { (status, request) ->

            status.let {
                // A successful upload becomes the extension of the original file name, or "" when
                // extensionOf gives null.
                when(it) {
                    is SuccessResult -> SuccessResult(
                        FileExtension(request.message.attachment.originalFilename.let(FileIconUtils::extensionOf) ?: "")
                    )
                    is ErrorResult -> it
                }

            }.let {
                // The error keeps its cause but takes the local file's extension, so
                // File("/c/a.png") gives "png".
                if (it is ErrorResult) ErrorResult(AppealError(
                    exception = it.error.cause,
                    uploadedFileExtension = request.file.extension
                )) else it
            }
        }
    }

    // Successful entries take the next upload status in order; failed ones stay as they were
    private fun convertToEmailFormat(prepared: List<SendResult>, statuses: List<SendResult>): List<SendResult> {
        // One iterator is shared across all entries and advanced only on successes.
        val statusIterator = statuses.iterator()
        // For example, prepared [Success, Error, Success] with statuses [s1, s2] gives [s1, Error,
        // s2]; each wrapped status is unwrapped again.
        return prepared.map { result ->
            when (result) {
                is SuccessResult -> SuccessResult(statusIterator.next())
                is ErrorResult -> result
            }.let { if (it is SuccessResult) it.value as SendResult else it }
        }
    }
}
