/*
 * Stores the event's name, value and time through dao.update, adding the delegate's userKey,
 * slaveId and appeal id.
 */
package ru.telvolin.support_chat

internal class SendEventAction(private val repository: ChatRepository, private val event: EventData) {

    suspend fun send() {
        val delegate = repository.unsupportedDaoDelegate
        delegate.dao.update(UnsupportedEntity(delegate.userKey, event.name, event.value, delegate.slaveId, delegate.background.appealId, event.time))
    }
}
