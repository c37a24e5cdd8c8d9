/*
 * Implements NotificationDao with no storage: writes and deletes do nothing, count returns 0,
 * readAll returns an empty list and getDb returns null.
 */
package ru.telvolin.push.repeater.domain.repository

import android.database.sqlite.SQLiteDatabase
import ru.telvolin.push.data.model.NotificationData

/**
 * Заглушка для работы с БД.
 */
internal class NotificationDaoStub : NotificationDao {

    override fun clear(data: List<NotificationData>) = Unit

    override fun clearAll() = Unit

    override suspend fun count(): Int = 0

    override fun getDb(): SQLiteDatabase? = null

    override suspend fun readAll(): List<NotificationData> = emptyList()

    override fun write(data: List<NotificationData>) = Unit
}
