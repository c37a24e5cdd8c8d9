/*
 * Builds an event from the request with the owner's event builder, then stores it in the owner's
 * holder on the IO dispatcher.
 */
package ru.telvolin.sso.internal

import kotlinx.coroutines.withContext

private class AccountRefreshTask(
    private val owner: LogSink2,
    private val request: UserActionEvent,
) {

    suspend fun run() {
        val jsonObject = owner.eventBuilder.buildEvent(request)
        withContext(CoroutineDispatchers.io) {
            owner.holder.store(jsonObject)
        }
    }
}
