/*
 * Stores log messages as JSON rows in the events table and reads the oldest unsent ones back. Row
 * ids come from one shared counter that cycles through 1 to 1000. The counter is seeded from the
 * newest unsent row on first save. save writes unsent rows, and getUnsent returns up to 100 of
 * them to the upload worker, which marks and deletes rows itself.
 */
package ru.telvolin.profile.core.logger.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import ru.telvolin.profile.core.logger.LogMessage

internal class SqliteEventsDataSource(val dbHelper: EventsDbHelper) : LogDataMarker {
    /**
     * Built on first save, which queries the database once.
     */
    private val idCounter: LogCounter by lazy { loadLastId(this, limit = 1000) }

    companion object {
        /**
         * Seeds the counter with the _id of the newest unsent row, or 0 when there is none, so the
         * next id follows it.
         */
        private fun loadLastId(source: SqliteEventsDataSource, limit: Int): LogCounter {
            var count = 0

            val cursor = source.dbHelper.readableDatabase.query(
                "events",
                arrayOf("_id"),
                "is_sent = ?",
                arrayOf("0"),
                null,
                null,
                "created_at DESC LIMIT 1"
            )

            cursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idColumnIndex = cursor.getColumnIndexOrThrow("_id")
                    if (!cursor.isNull(idColumnIndex)) {
                        count = cursor.getInt(idColumnIndex)
                    }
                }
            }

            return LogCounter(count, limit)
        }
    }

    fun save(message: LogMessage) {
        val values = ContentValues()

        val id = idCounter.run {
            synchronized(this) {
                // Ids run from 1 to limit. With limit 1000, a count of 999 gives 1000, and a count
                // of 1000 resets to 0 and gives 1. The lock keeps two callers from taking the same
                // id.
                if (count >= limit) count = 0
                ++count
            }
        }

        values.put("_id", id)
        values.put("created_at", System.currentTimeMillis())
        values.put("json", LogMessage.GSON.toJson(message))
        values.put("is_sent", 0)
        // With CONFLICT_REPLACE, a reused id overwrites the row still holding it instead of
        // failing.
        dbHelper.writableDatabase.insertWithOnConflict(
            "events",
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * Returns at most 100 unsent rows, oldest first, so isSent is always false here.
     */
    fun getUnsent(): List<EventRecord> {
        val result = ArrayList<EventRecord>()

        dbHelper.readableDatabase.query(
            "events",
            arrayOf(
                "_id",
                "created_at",
                "json",
                "is_sent"
            ),
            "is_sent = ?",
            arrayOf("0"),
            null,
            null,
            "created_at ASC LIMIT 100"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val time =
                    cursor.getLong(cursor.getColumnIndexOrThrow("created_at"))
                val isSent =
                    cursor.getInt(cursor.getColumnIndexOrThrow("is_sent")) == 1
                val json =
                    cursor.getString(cursor.getColumnIndexOrThrow("json"))

                result.add(EventRecord(id, time, isSent, json))
            }
        }

        return result
    }
}
