/*
 * Callback receiving ChatMetricaEvent values, plus a compile-time flow ID string constant in its
 * companion.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

interface SupportMetricaEventHandler {
    fun onMetricaEvent(event: ChatMetricaEvent)

    companion object {
        const val SUPPORT_SDK_MTS_ANALYTICS_FLOW_ID = "00000000-0000-0000-0000-000000000000"
    }
}
