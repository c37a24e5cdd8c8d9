/*
 * Reads up to 100 unsent events from the events table, oldest first, and maps each row to an
 * EventRecord.
 */
package ru.telvolin.sso.internal

import android.database.Cursor
import java.util.Objects

class LoadPendingEventsJob(
    private val database: UnsentEventReader
) {
    fun execute(): List<EventRecord> {
        // The LIMIT rides on the orderBy argument, so SQLite receives ORDER BY created_at ASC
        // LIMIT 100.
        val cursor: Cursor = database.database.readableDatabase.query(
            "events",
            arrayOf("_id", "created_at", "json", "is_sent"),
            "is_sent = ?",
            arrayOf("0"),
            null,
            null,
            "created_at ASC LIMIT 100"
        )

        val records = mutableListOf<EventRecord>()
        // use closes the cursor even when a column lookup or the null check below throws.
        cursor.use {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"))
                val jsonEvent = cursor.getString(cursor.getColumnIndexOrThrow("json"))
                // Only 1 counts as sent, and the is_sent filter makes this false for every row
                // returned.
                val isSent = cursor.getInt(cursor.getColumnIndexOrThrow("is_sent")) == 1

                records.add(
                    EventRecord(
                        _id = id,
                        createdAt = createdAt,
                        isSent = isSent,
                        jsonEvent = Objects.requireNonNull(jsonEvent)
                    )
                )
            }
        }
        return records
    }
}
