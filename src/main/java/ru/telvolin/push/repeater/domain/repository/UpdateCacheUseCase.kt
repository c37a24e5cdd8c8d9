package ru.telvolin.push.repeater.domain.repository

import ru.telvolin.push.data.model.NotificationData

/**
 * Сценарий работы с кэшем нотификашек.
 */
internal interface UpdateCacheUseCase {

    /**
     * Чистим кэш нотификашек
     */
    fun clear()

    /**
     * Сохраняем данные в кэш
     *
     * @param data массив нотификашек
     */
    fun save(data: List<NotificationData>)
}
