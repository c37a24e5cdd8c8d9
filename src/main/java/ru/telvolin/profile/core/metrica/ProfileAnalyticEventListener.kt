/*
 * Callback that receives each finished MetricEvent.
 */
package ru.telvolin.profile.core.metrica

interface ProfileAnalyticEventListener {
    fun onNewEvent(event: MetricEvent)
}
