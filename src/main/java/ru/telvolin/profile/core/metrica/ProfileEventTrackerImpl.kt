/*
 * Reports an event by filling it, converting it to a MetricEvent and handing it first to the
 * optional listener, then to analyticsListener.
 */
package ru.telvolin.profile.core.metrica

class ProfileEventTrackerImpl(
    private val eventDataFiller: MetricaListener,
    private val analyticsListener: ProfileAnalyticEventListener
) : MetricaReporter {

    var listener: ProfileAnalyticEventListener? = null

    override fun report(event: WidgetAnalyticsEvent) {
        // fill and toMetricEvent run once per receiver, so each receiver gets its own Bundle.
        // eventDataFiller must be a DefaultMetricEventDataFiller or the cast throws.
        listener?.onNewEvent((eventDataFiller as DefaultMetricEventDataFiller).fill(event).toMetricEvent())

        analyticsListener.onNewEvent((eventDataFiller as DefaultMetricEventDataFiller).fill(event).toMetricEvent())
    }
}
