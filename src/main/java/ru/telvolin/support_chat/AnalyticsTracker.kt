package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler

/**
 * Hands the SDK's metrica events to the host's handler; without a handler they are dropped.
 */
class AnalyticsTracker(private val handler: SupportMetricaEventHandler?) {
    fun track(event: ChatMetricaEvent) {
        handler?.onMetricaEvent(event)
    }
}
