/*
 * Forwards each MetricEvent to MtsAnalyticsApi under the event's name, after copying its Bundle
 * into a map.
 */
package ru.telvolin.profile.core.metrica

import ru.telvolin.analytics.sdk2.publicapi.api.MtsAnalyticsApi

class MtsAnalyticsEventListener(
    private val mtsAnalytics: MtsAnalyticsApi
) : ProfileAnalyticEventListener {

    override fun onNewEvent(event: MetricEvent) {
        val params = event.params
        // LinkedHashMap keeps the Bundle's key iteration order. Values may be null, for example an
        // absent eventContext.
        val eventMap = LinkedHashMap<String, Any?>()
        for (key in params.keySet()) {
            @Suppress("DEPRECATION")
            eventMap[key] = params.get(key)
        }
        mtsAnalytics.track(event.name, eventMap)
    }
}
