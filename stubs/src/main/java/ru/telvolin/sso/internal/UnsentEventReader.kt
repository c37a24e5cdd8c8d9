// Stand-in for the sign-in SDK's missing internal UnsentEventReader.
package ru.telvolin.sso.internal

import android.content.ContentValues
import kotlinx.coroutines.withContext

/** The events table of the SDK's database: the rows not sent yet, and marking rows sent. */
class UnsentEventReader(val database: SsoDatabaseHelper, val dispatchers: CoroutineDispatchers) {
    suspend fun unsentEvents(): List<Pair<Long, String>> = withContext(dispatchers.io) {
        database.readableDatabase.query("events", arrayOf("_id", "json"), "is_sent = 0", null, null, null, "created_at")
            .use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.getLong(0) to cursor.getString(1) } }
    }

    suspend fun markSent(ids: List<Long>) = withContext(dispatchers.io) {
        val values = ContentValues().apply { put("is_sent", 1) }
        ids.forEach { database.writableDatabase.update("events", values, "_id = ?", arrayOf(it.toString())) }
    }
}
