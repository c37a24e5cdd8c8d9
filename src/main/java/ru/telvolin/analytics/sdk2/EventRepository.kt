package ru.telvolin.analytics.sdk2

import kotlinx.coroutines.flow.Flow

interface EventRepository {
    /** Загружает события по kind, помечает их isDraw = true и передаёт их id в markEventsSent. */
    suspend fun loadEventsWithDelivery(kind: Int): List<StoredEvent> {
        val records = loadEventIds(kind)
        // The returned copies carry isDraw = true. All their ids go to markEventsSent, even when
        // the list is empty.
        val withTimeDelivery = records.map { it.copy(isDraw = true) }
        markEventsSent(
            ArrayList(withTimeDelivery.map { it.id }),
        )
        return withTimeDelivery
    }

    suspend fun loadEventIds(kind: Int): List<StoredEvent>

    suspend fun saveEventsBatch(events: ArrayList<StoredEvent>)

    suspend fun deleteEventsBatch(ids: ArrayList<Long>)

    suspend fun markEventsSent(ids: ArrayList<Long>)

    suspend fun loadEventCounts(): Int

    /** Первое событие, или null; найденное событие передаётся в saveEvent. */
    suspend fun loadFirstEventOrNull(): StoredEvent? {
        val record = loadFirstEvent() ?: return null
        saveEvent(record)
        return record
    }

    suspend fun loadFirstEvent(): StoredEvent?

    suspend fun loadEventCountsByName(): StoredEvent?

    // Вызывает loadEventCountsByName столько раз, на сколько число событий превышает limit - 1,
    // считает полученные события по имени, затем передаёт event в deleteEvent.
    suspend fun countEventsByName(
        event: StoredEvent,
        limit: Int,
    ): HashMap<String, Int> {
        val map = HashMap<String, Int>()
        // Example: with 12 stored events and limit 10, left = 3, so there are three calls. A null
        // result still uses up one of them.
        var left = loadEventCounts() - (limit - 1)

        while (left > 0) {
            left -= 1
            // This local event shadows the parameter. deleteEvent below receives the parameter,
            // and it runs even when the loop does not.
            val event = loadEventCountsByName() ?: continue
            val label = event.event.payload.info.name
            map[label] = (map[label] ?: 0) + 1
        }

        deleteEvent(event)

        return map
    }

    suspend fun saveEvent(event: StoredEvent)

    suspend fun deleteEvent(event: StoredEvent)

    fun observeEventCount(): Flow<Int>
}
