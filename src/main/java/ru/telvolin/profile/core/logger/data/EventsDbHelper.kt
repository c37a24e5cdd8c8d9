/*
 * Creates and versions the SQLite database that buffers log events until they are uploaded, with
 * one events table and an index on creation time.
 */
package ru.telvolin.profile.core.logger.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class EventsDbHelper(context: Context) :
    SQLiteOpenHelper(context, "ru.telvolin.profile", null, 1) {

    override fun onCreate(database: SQLiteDatabase?) {
        database?.execSQL(
            """CREATE TABLE events (
                _id INTEGER PRIMARY KEY,
                created_at INTEGER NOT NULL,
                json TEXT NOT NULL,
                is_sent INTEGER default 0 NOT NULL)
            """
        )
        // The index on created_at backs the sorting by creation time that both reads of the table
        // use.
        database?.execSQL(
            """
            CREATE INDEX idx_events_created_at ON events(created_at);
        """
        )
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table, so buffered events are lost rather than migrated.
        database?.execSQL("DROP TABLE IF EXISTS events")
        onCreate(database)
    }
}
