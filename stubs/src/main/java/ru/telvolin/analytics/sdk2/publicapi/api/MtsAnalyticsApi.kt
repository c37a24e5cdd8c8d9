// Stand-in for the analytics SDK's public API: its collector can't be had, so events go to the SDK log.
package ru.telvolin.analytics.sdk2.publicapi.api

interface MtsAnalyticsApi {
    fun track(eventName: String, params: Map<String, Any?>)
}
