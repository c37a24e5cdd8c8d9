package ru.telvolin.push.repeater.domain.repository

import android.database.sqlite.SQLiteDatabase
import ru.telvolin.push.data.model.NotificationData

/**
 * Объект-помошник для работы с Sqlite БД.
 */
interface NotificationDao {

    companion object {
        const val TABLE_NOTIFICATIONS = "notifications"
        private const val COL_ID = "id"
        const val COL_NOTIFICATION_ID = "notification_id"
        const val COL_PUSH = "push"

        /**
         * id is only the row key. clear() matches on notification_id, which holds
         * NotificationData.id, and readAll parses the push JSON. There is no unique constraint, so
         * writing the same id twice stores two rows.
         */
        const val CMD_CREATE_V2 = "create table $TABLE_NOTIFICATIONS (" +
                "$COL_ID integer primary key autoincrement, " +
                "$COL_NOTIFICATION_ID integer, " +
                "$COL_PUSH text);"
    }

    /**
     * Чистим БД от информации по сохраненным нотификашкам.
     */
    fun clear(data: List<NotificationData>)

    /**
     * Чистим БД от всей информации по сохраненным нотификашкам.
     */
    fun clearAll()

    /**
     * Получаем количество элементов
     */
    suspend fun count(): Int

    /**
     * Получаем объект БД
     *
     * @return null или объект SQlite БД
     */
    fun getDb(): SQLiteDatabase?

    /**
     * Выполняем чтение всех нотификашек, сохраненных в БД на данный момент
     *
     * @return список нотификашек
     */
    suspend fun readAll(): List<NotificationData>

    /**
     * Записываем нотификашки в базу
     *
     * @param data список нотификашек
     */
    fun write(data: List<NotificationData>)
}
