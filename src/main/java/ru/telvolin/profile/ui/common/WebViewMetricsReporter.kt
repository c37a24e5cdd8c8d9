/*
 * Reports one widget analytics event saying that a WebView page finished, tagged with the product
 * name, uid and session start the caller supplies. Every such event has WIDGET type and category,
 * the WEBVIEW screen, the REJECTED action, the "webview_page_finish" label and active set to
 * false.
 */
package ru.telvolin.profile.ui.common

import ru.telvolin.profile.core.metrica.EventAction2
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventType2
import ru.telvolin.profile.core.metrica.MetricaReporter
import ru.telvolin.profile.core.metrica.MetricaScreen
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent

internal class WebViewMetricsReporter(private val emitter: MetricaReporter) {

	fun sendPageFinishEvent(
		productName: String?,
		sessionStart: Long?,
		productUid: String?
	) {
		// Null arguments are copied into the event unchanged.
		val metricEvent = WidgetAnalyticsEvent(
			eventType = widgetSource,
			eventCategory = widgetSection,
			eventAction = EventAction2.REJECTED,
			eventLabel = WEBVIEW_PAGE_FINISH,
			screenName = webviewComponent
		).apply {
			active = false
			this.sessionStart = sessionStart
			this.productName = productName
			this.productUid = productUid
		}
		emitter.report(metricEvent)
	}

	companion object {
		private const val WEBVIEW_PAGE_FINISH = "webview_page_finish"
		val widgetSource = EventType2.WIDGET
		val widgetSection = EventCategory.WIDGET
		val webviewComponent = MetricaScreen.WEBVIEW
	}
}
