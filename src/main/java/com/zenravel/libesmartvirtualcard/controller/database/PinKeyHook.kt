/*
 * Works as an SQLCipher key hook: preKey records whether the database file already exists with
 * content, and postKey, on cipher major version 4, runs cipher_migrate once for such a file and
 * sets the "Migrated" preference so later opens skip it.
 */
package com.zenravel.libesmartvirtualcard.controller.database

import android.content.Context
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import java.io.File

class PinKeyHook(private val context: Context) : SQLiteDatabaseHook {

    private var databaseExisted = false

    override fun postKey(database: SQLiteDatabase) {

        val version = RoomDB.queryFirstString(database, "PRAGMA cipher_version")
        // For a version text such as 4.5.0 this takes what comes before the first dot, giving 4.
        val versionMajor = version.substring(0, version.indexOf('.')).toInt()
        when(versionMajor) {
            4 -> {
                val prefs = context.getSharedPreferences("DB", 0)
                val migrated = prefs.getBoolean("Migrated", false)
                if(!migrated)
                {
                    if (databaseExisted) {
                        val status = RoomDB.queryFirstString(database, "PRAGMA cipher_migrate").toInt()
                        // A nonzero status returns without setting the flag, so the migration is
                        // tried again on the next open.
                        if (status != 0) {
                            return
                        }
                    }

                    prefs.edit().putBoolean("Migrated", true).apply()
                }
            }
            else -> {
            }
        }
    }

    override fun preKey(database: SQLiteDatabase) {
        val file = File(database.path)
        databaseExisted = (file.exists() && file.length() > 0)
    }
}
