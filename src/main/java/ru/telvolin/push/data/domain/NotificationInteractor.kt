package ru.telvolin.push.data.domain

import android.content.Intent
import android.os.Bundle
import ru.telvolin.push.data.model.Command

/**
 * Объединяет бизнес-логику обработки уведомлений, не связанную с отображением.
 */
interface NotificationInteractor {
    /**
     * Turns the data bundle of a received push into a ParsedPush. It suspends, so callers need a
     * coroutine. Its result type is non-null, unlike extractCommand, which may return null.
     */
    suspend fun parsePush(bundle: Bundle): ParsedPush

    /**
     * Обработка команды из push.
     * @param actionIntent [Intent] намерения пуш-уведомления.
     */
    fun extractCommand(actionIntent: Intent): Command?

    /**
     * Отправляет в backend callback факта "Push доставлен" для указанной push-кампании и клиентского приложения.
     *
     * @param clientAppName идентификатор клиентского приложения, для которого отправляется callback.
     * @param informId идентификатор push-кампании, callback по которой нужно отправить.
     */
    suspend fun sendCallbackPushDelivered(clientAppName: String, informId: String)

    /**
     * Отправляет в backend callback факта "Push открыт" для указанной push-кампании и клиентского приложения.
     *
     * @param clientAppName идентификатор клиентского приложения, для которого отправляется callback.
     * @param informId идентификатор push-кампании, callback по которой нужно отправить.
     */
    suspend fun sendCallbackPushOpened(clientAppName: String, informId: String)
}
