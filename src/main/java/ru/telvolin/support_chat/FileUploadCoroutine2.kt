/*
 * Uploads all attachment requests first, then attaches the successful uploads one at a time with a
 * pause after each, returning results in input order. A failed upload is stored as NOT_DELIVERED
 * and kept as an error result.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.support_chat.data.network.dto.FileMessageDto

internal class FileUploadCoroutine(
    private val files: List<ImageAttachmentRequest>,
    private val repository: ChatRepository
) {

    suspend operator fun invoke(): List<SendResult> {
        // Each message is saved before its upload; anything thrown there is caught and turned into
        // an error result.
        val uploadResults = files.map { request ->
            try {
                repository.clientFileMessageDao.update(request.message)
                repository.attachmentUploader.upload(request.message, request.file)
            } catch (t: Throwable) {
                val updatedFileMessage = request.message.copy(deliveryStatus = DeliveryStatus.NOT_DELIVERED)
                repository.clientFileMessageDao.update(updatedFileMessage)
                ErrorResult(AppealError(null))
            }
        }

        val sendResults = mutableListOf<SendResult>()
        // После каждого attach выдерживаем паузу
        uploadResults.forEach {
            when (it) {
                is SuccessResult -> {
                    // Data from a successful upload must be a FileMessageDto or the cast throws;
                    // an attach error is not caught and ends the loop.
                    repository.attachmentUploader.attach(it.data as FileMessageDto)
                    // Three successful uploads add about 900 ms of waiting in total.
                    delay(FILE_DELAY)
                    sendResults.add(SuccessResult(Unit))
                }
                is ErrorResult -> {
                    sendResults.add(it)
                }
            }
        }
        return sendResults
    }

    companion object {
        /** Задержка в миллисекундах после attach */
        private const val FILE_DELAY = 300L
    }
}
