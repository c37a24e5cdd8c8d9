package ru.telvolin.push.repeater.domain.repository

import android.content.Context
import android.content.Intent
import java.util.Calendar
import kotlinx.serialization.json.Json
import ru.telvolin.push.data.model.MessageType
import ru.telvolin.push.data.model.NotificationData
import ru.telvolin.push.data.model.PushType
import ru.telvolin.push.repeater.NotificationRepeater
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.pushDateToMillis
import ru.telvolin.push.utils.NotificationHelper
import ru.telvolin.push.utils.extensions.resolvePushType
import ru.telvolin.push.utils.pushDateToMillis

/**
 * Сценарий работы с пушами с целью вывода их на верхнюю панель смартфона повторным показом.
 *
 * Сценарий:
 * 1. проверяем находимся-ли мы в пределах допустимого времени
 * 2. получаем список id активных нотификашек
 * 3. ищем соответствия в базе
 *     * Если была активная нотификашка, но её нет в базе - это нотификашка, показанная не нашем сервисом, нам её тут трогать не надо
 *     * Если ничего не нашли - нужно очистить базу от неактивных пушей и уйти спать, работа доделана.
 * 4. получаем список нотификашек из базы, данные которых есть в списке активных ид
 * 5. фильтруем их по признаку времени жизни (неистечение по дате)
 * 6. удаляем из базы показанные ранее нотификашки (и неактуальные)
 * 7. показываем нотификации повторно
 */
internal class MoveToTopUseCaseImpl(
    private val repeater: NotificationRepeater,
    private val notificationDao: NotificationDao): MoveToTopUseCase {

    companion object {

        /**
         * The daylight window is [8, 22), so repeats run from 08:00 to 21:59 device local time.
         * Hour 22 already counts as night because `until` excludes the end.
         */
        private const val DAYLIGHT_TIME_START = 8L
        private const val DAYLIGHT_TIME_END = 22L

        private const val LIFE_TIME_HOURS = 6L

        private const val TAG = "MoveToTopUseCase"
    }

    /**
     * Проверяем актуальность времени жизни уведомления. Если время не истекло,
     * то уведомление можно повторить.
     *
     * @param data уведомление
     * @return true, время жизни не истекло
     */
    private fun checkIsNotExpired(data: NotificationData): Boolean {
        // A push with no date counts as expired. It is never repeated, and invoke deletes its row
        // at the end.
        if (data.date.isEmpty()) {
            return false
        }
        val pushDateInMillis = pushDateToMillis(data.date)
        // lifetime is added to the push time as milliseconds. For example, a push at 1_000_000
        // with lifetime 3_600_000 stays repeatable until 4_600_000.
        val isNotExpired =
            System.currentTimeMillis() < data.lifetime + pushDateInMillis
        val isNotExpiredInfo = if (isNotExpired) "is not expired" else "is expired"
        PushSdk.log("Push [${data.id}] $isNotExpiredInfo")
        return isNotExpired
    }

    private fun getDaylightHours(): LongRange = DAYLIGHT_TIME_START until DAYLIGHT_TIME_END

    /**
     * Проверяем на какое время суток выпал старт задачи. Если ночь, то возвращаем true
     * и на этом завершаем работу.
     */
    private fun isNightTime(): Boolean {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return currentHour.toLong() !in getDaylightHours()
    }

    /**
     * Формируем Intent для повторного показа уведомления.
     *
     * @return Intent
     */
    private fun prepareIntent(context: Context, data: NotificationData): Intent {
        val bundle = data.toBundle()
        val type = bundle.resolvePushType(context)
        bundle.putSerializable("KEY_MESSAGE_TYPE", MessageType.Push)
        // If the type cannot be encoded, the intent is still built, just without the "push_type"
        // extra.
        runCatching {
            bundle.putString("push_type", Json.encodeToString(PushType.serializer(), type))
        }
        return Intent().apply { putExtras(bundle) }
    }

    override suspend fun invoke(context: Context) {
        Logging.d("MoveToTopUseCase.invoke")
        if (isNightTime()) return

        val activeNotificationIds = NotificationHelper.readActiveNotificationsIds(context)
        // With nothing on screen, no cached row can ever be repeated, so the whole table is wiped.
        if (activeNotificationIds.isEmpty()) {
            notificationDao.clearAll()
            return
        }

        // The map is mutable because repeated pushes are removed from it. Every row left over is
        // deleted at the end. For duplicate ids, only the last row read is kept here.
        val notificationsInDB = notificationDao.readAll().associateBy { it.id }.toMutableMap()
        // An active id with no stored row belongs to a notification this DAO never saved, so it is
        // skipped.
        val activeNotificationsInDB = activeNotificationIds.mapNotNull { id -> notificationsInDB[id] }
        activeNotificationsInDB
            .filter { data -> checkIsNotExpired(data) }
            .forEach { data ->
                notificationsInDB.remove(data.id)
                PushSdk.log("Push on top [${data.id}]")
                repeater.repeat(prepareIntent(context, data))
            }

        // This deletes rows that are inactive or expired. Repeated pushes were removed from the
        // map, so their rows stay for the next run.
        notificationDao.clear(notificationsInDB.values.toList())
    }

    override fun invokeSync(context: Context) {
        if (!isNightTime()) {
            // This path repeats every active notification with no database lookup and no expiry
            // check.
            NotificationHelper.readActiveNotifications(context).forEach(repeater::repeat)
        }
    }
}
