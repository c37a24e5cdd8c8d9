/*
 * Sends file attachments in two passes over the owner's repository: every item is tracked and
 * uploaded first, then each successful upload is processed in turn with a 300 ms pause, while
 * errors pass through unchanged.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay

private class FileMessageSendLambda(val items: List<FileAttachmentRequest>, private val owner: ChatRepository) {

    suspend fun invoke(): List<SendResult> {

        val sendAll = items.map { (message, file) ->
            try {
                owner.analytics.track(message)
                owner.sessionStore.upload(message, file)
            } catch (t: Throwable) {
                // Thrown failures are tracked again as NOT_DELIVERED, keeping one result per item
                // in input order.
                owner.analytics.track(message.copy(deliveryStatus = DeliveryStatus.NOT_DELIVERED))
                ErrorResult(AppealError(t))
            }
        }

        return sendAll.map { info ->
            when (info) {
                is SuccessResult -> {
                    owner.sessionStore.processFile(info.data)
                    // Пауза между отправками файлов.
                    delay(300)
                    SuccessResult(Unit)
                }
                is ErrorResult -> info
            }
        }
    }
}
