package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.UUID

/**
 * Builds "pending" client messages (documents / images) for selected files and
 * dispatches them to the repository and the upload use cases.
 */
class ChatMessageSender internal constructor(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
    idGenerator: IdGenerator,
    dateTimeHelper: DateFormatter,
    private val uploadDocumentFromFilesUseCase: UploadDocumentFromFilesUseCase,
    private val uploadImageFromFilesUseCase: UploadImageUseCase,
) {

    /**
     * Builds a "pending" message for every file of [batch], passes all built messages to the
     * repository and then uploads them one by one.
     *
     * Only the first message takes over [batch]'s quotation. Upload and build errors are returned
     * in the list of [SendResult] in their turn.
     */
    suspend fun processBatch(batch: MessageBatch): List<SendResult> {
        // Every file is built before anything is sent, so the repository receives the whole batch
        // before the first upload starts.
        val pending = batch.messages.mapIndexed { index, message ->
            val messageQuote = batch.quote.takeIf { index == 0 }
            message to buildFileMessage(message.uri, messageQuote)
        }
        val results = mutableListOf<SendResult>()
        // Files whose message could not be built (null) are not shown in the repository.
        pending.forEach { (_, pendingMessage) -> pendingMessage?.let { chatRepository.sendState(it) } }
        // Uploads run one at a time in batch order. A null message falls into the else branch, so
        // every file still yields exactly one result.
        pending.forEach { (message, pendingMessage) ->
            results += when (pendingMessage) {
                is DocumentChatMessage -> uploadDocumentFromFilesUseCase(DocumentUploadRequest(message.uri, pendingMessage))
                    .also { result ->
                        if (result is ErrorResult) {
                            // The error is logged with the file label, and the result is still
                            // added to the list.
                            ErrorLogger.log(AppealError(result.error.cause, chatFileUtils.fileLabel(message.uri)))
                        }
                    }
                is ChatMessage -> uploadImageFromFilesUseCase(UriMessageParams(message.uri, pendingMessage))
                    .also { result ->
                        if (result is ErrorResult) {
                            ErrorLogger.log(AppealError(result.error.cause, chatFileUtils.fileLabel(message.uri)))
                        }
                    }
                else -> ErrorResult(AppealError(Exception("message has a wrong type"), chatFileUtils.fileLabel(message.uri)))
            }
        }
        // The list has one entry per batch message, in the same order.
        return results
    }

    /**
     * Builds a "pending" client message (document/image) for a file by its uri string.
     *
     * Returns null when the file name or the file size can't be obtained.
     */
    suspend fun buildFileMessage(
        uriString: String,
        quotedMessage: QuotedMessage?,
    ): BaseChatState? {
        val fileName = chatFileUtils.fileName(uriString) ?: return null
        // The size lookup runs on the IO dispatcher because it may touch storage.
        val sizeBytes = withContext(Dispatchers.IO) {
            chatFileUtils.fileSize(uriString)
        } ?: return null
        val payload = MessageAttachment(uriString, null, fileName, sizeBytes)
        // Images take the image upload path; any other file is sent as a document.
        return if (chatFileUtils.isImage(uriString)) {
            // Each message gets a fresh random id, the current time in milliseconds, the PENDING
            // state and initial progress.
            ChatMessage(
                UUID.randomUUID().toString(),
                null,
                Calendar.getInstance().timeInMillis,
                true,
                payload,
                DeliveryStatus.PENDING,
                AttachmentUtils.INITIAL,
                null,
                quotedMessage,
            )
        } else {
            DocumentChatMessage(
                UUID.randomUUID().toString(),
                null,
                Calendar.getInstance().timeInMillis,
                true,
                payload,
                DeliveryStatus.PENDING,
                AttachmentUtils.INITIAL,
                null,
                quotedMessage,
            )
        }
    }
}
