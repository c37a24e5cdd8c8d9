/*
 * Keeps NotificationData as JSON text in the notifications table obtained from a DbProvider, with
 * the notification's id in its own column for deletion. Every method starts from getDb and does
 * nothing, or yields zero or an empty list, when it returns null. Batches of inserts and deletes
 * share one transaction that is marked successful only after every statement ran, so a throw part
 * way through rolls back the whole batch. The suspend reads run their query synchronously on the
 * calling thread inside suspendCoroutine and resume once.
 */
package ru.telvolin.push.repeater.domain.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.telvolin.push.data.db.DbProvider
import ru.telvolin.push.data.model.NotificationData
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging

/**
 * Объект-помошник для работы с Sqlite БД.
 */
internal class NotificationDaoImpl(private val dbProvider: DbProvider) : NotificationDao {

        //<editor-fold desc="Base methods">
        override fun getDb(): SQLiteDatabase? = dbProvider.provide()

        //</editor-fold>

        //<editor-fold desc="User methods">

        companion object {
          private const val TAG = "NotificationDao"
        }

        /**
         * Чистим БД от информации по сохраненным нотификашкам.
         */
        override fun clear(data: List<NotificationData>) {
            Logging.d("NotificationDao.clear")
            getDb()?.let { database ->
                database.beginTransaction()
                try {
                    // Matching on notification_id, not the autoincrement id, removes every stored
                    // row for that notification; an empty list commits an empty transaction.
                    data.forEach { notification ->
                        database.delete(
                            NotificationDao.TABLE_NOTIFICATIONS,
                            "${NotificationDao.COL_NOTIFICATION_ID} = ?",
                            arrayOf(notification.id.toString())
                        )
                    }
                    // Reached only when no delete threw; otherwise endTransaction below rolls back
                    // every delete of this call.
                    database.setTransactionSuccessful()
                } catch (t: Throwable) {
                    // Errors are swallowed here, and one whose message is null is not even logged.
                    t.message?.let { PushSdk.err(it) }
                } finally {
                    // Runs on every path, so the transaction never stays open after this call.
                    database.endTransaction()
                }
            }
        }

        /**
         * Чистим БД от всей информации по сохраненным нотификашкам.
         */
        override fun clearAll() {
            Logging.d("NotificationDao.clearAll")
            getDb()?.let { database ->
                database.beginTransaction()
                try {
                    // A null where clause and null arguments delete every row of the table.
                    database.delete(
                        NotificationDao.TABLE_NOTIFICATIONS,
                        null,
                        null
                    )
                    database.setTransactionSuccessful()
                } catch (t: Throwable) {
                    t.message?.let { PushSdk.err(it) }
                } finally {
                    database.endTransaction()
                }
            }
        }

        /**
         * Получаем количество элементов
         *
         * @return число значений в таблице
         */
        //TODO ПРИВЕСТИ К NONBLOCKING
        override suspend fun count(): Int = suspendCoroutine { continuation ->
            Logging.d("NotificationDao.count")
            // The result is 0 both when no database is available and when the query throws.
            val result = getDb()?.let {
                try {
                    it.query(
                        NotificationDao.TABLE_NOTIFICATIONS,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    ).run {
                        // With no selection the cursor holds every row, so its count is the table
                        // size.
                        val count = this.count
                        close()
                        // Leaves the let lambda with the row count, so the 0 below is reached only
                        // after a caught throw.
                        return@let count
                    }
                } catch (t: Throwable) {
                    t.message?.let { PushSdk.err(it) }
                }
                0
            } ?: 0
            continuation.resume(result)
        }

        /**
         * Выполняем чтение всех нотификашек, сохраненных в БД на данный момент
         *
         * @return список нотификашек
         */
        override suspend fun readAll(): List<NotificationData> = suspendCoroutine { continuation ->
            Logging.d("NotificationDao.readAll")
            val result: MutableList<NotificationData> = mutableListOf()
            getDb()?.let { database ->
                database.beginTransaction()
                // A row whose JSON fails to parse ends the loop; rows parsed before it stay in
                // result and are still returned.
                try {
                    database
                        .query(
                            NotificationDao.TABLE_NOTIFICATIONS,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                        .use { cursor ->
                            val index = cursor.getColumnIndex(NotificationDao.COL_PUSH)
                            // False on an empty table, which leaves result empty.
                            if (cursor.moveToFirst()) {
                                do {
                                    val json = cursor.getString(index)
                                    result.add(NotificationData.fromJson(json))
                                } while (cursor.moveToNext())
                            }
                            cursor.close()
                        }
                } catch (t: Throwable) {
                    t.message?.let { PushSdk.err(it) }
                } finally {
                    // Only reads ran, so ending without setTransactionSuccessful discards nothing.
                    database.endTransaction()
                }
            }
            // Resumes exactly once, with an empty list when getDb returned null.
            continuation.resume(result)
        }

        /**
         * Записываем в базу
         *
         */
        override fun write(data: List<NotificationData>) {
            Logging.d("NotificationDao.write")
            getDb()?.let { database ->
                database.beginTransaction()
                try {
                    // Each notification becomes a new row; writing the same id twice stores two
                    // rows, which clear later removes together.
                    data.forEach { notification ->
                        val values = ContentValues().apply {
                            put(NotificationDao.COL_NOTIFICATION_ID, notification.id)
                            put(NotificationDao.COL_PUSH, notification.toJson().toString())
                        }
                        database.insert(NotificationDao.TABLE_NOTIFICATIONS, null, values)
                    }
                    // As in clear, this commits only when every insert ran without throwing.
                    database.setTransactionSuccessful()
                } catch (t: Throwable) {
                    t.message?.let { PushSdk.err(it) }
                } finally {
                    database.endTransaction()
                }
            }
        }
        //</editor-fold>
    }
