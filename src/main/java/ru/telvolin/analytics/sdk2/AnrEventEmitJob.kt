/*
 * Turns a thread state into an ANR event and emits it on the hub's flow.
 */
package ru.telvolin.analytics.sdk2

import ru.telvolin.analytics.sdk2.logger.Logger

internal suspend fun emitAnrEvent(hub: AnrEventHub, state: ThreadsState) {

    val event = hub.eventFactory.create(AnalyticsEvent.AnrEvent(state))
    Logger.v("MA_ANR_WATCHDOG", "On ANR event")
    hub.eventFlow.emit(event)
}
