/*
 * Opens the notifications SQLite database through SQLiteOpenHelper. onCreate builds the table in a
 * new file, onUpgrade handles a version change, and provide hands out the writable database.
 */
package ru.telvolin.push.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import ru.telvolin.push.sdk.PushSdk

class DbProviderImpl(context: Context) :
    SQLiteOpenHelper(context, DbProvider.DB_NAME, null, DbProvider.DB_VERSION),
    DbProvider {

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(
            "create table notifications (id integer primary key autoincrement, notification_id integer, push text);"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Only the step from version 1 to 2 is handled, by dropping and recreating the table, so
        // stored rows are lost; any other version pair leaves the schema as it is.
        if (oldVersion == 1 && newVersion == 2) {
            db?.run {
                execSQL("DROP TABLE notifications;")
                execSQL("create table notifications (id integer primary key autoincrement, notification_id integer, push text);")
            }
        }
    }

    override fun provide(): SQLiteDatabase? {
        // If opening the database throws, the error message, when it has one, is passed to
        // PushSdk.err, and callers get null.
        return runCatching { writableDatabase }
            .onFailure { error -> error.message?.let { PushSdk.err(it) } }
            .getOrNull()
    }
}
