package ru.telvolin.push.data.db

import android.database.sqlite.SQLiteDatabase

/**
 * Интерфейс предоставляет доступ к базе данных push-нотификаций.
 */
interface DbProvider {

    /**
     * [SQLiteDatabase] - экземпляр класса базы данных, который предоставляет доступ к базе данных.
     */
    fun provide(): SQLiteDatabase?

    companion object {
        // name sqlite database
        const val DB_NAME = "ru.telvolin.push.db"

        // base version sqlite database
        const val DB_VERSION = 2
    }
}
