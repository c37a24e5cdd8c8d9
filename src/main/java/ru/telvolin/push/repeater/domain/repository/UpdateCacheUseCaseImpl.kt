package ru.telvolin.push.repeater.domain.repository

import ru.telvolin.push.data.model.NotificationData

/**
 * Сценарий работы с кэшем нотификашек.
 */
internal class UpdateCacheUseCaseImpl(
    private val dao: NotificationDao
) : UpdateCacheUseCase {

    /**
     * Чистим кэш нотификашек
     */
    override fun clear() {
        dao.clearAll()
    }

    /**
     * Сохраняем данные в кэш
     *
     * @param data массив нотификашек
     */
    override fun save(data: List<NotificationData>) {
        // Rows are appended. Older rows with the same id are not replaced.
        dao.write(data)
    }
}
