/*
 * Holds one row of the events table, as read back by the SQLite data source.
 */
package ru.telvolin.profile.core.logger.data

internal data class EventRecord(
    val eventId: Long,
    val createdAt: Long,
    val isSent: Boolean,
    val json: String
) {
    override fun toString(): String =
        "Event(id=$eventId, createdAt=$createdAt, isSent=$isSent, json=$json)"
}
