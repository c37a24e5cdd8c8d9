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
		// Page finish is reported with action REJECTED as a non-interaction event. The nullable
		// session and product fields are passed as they are.
		val metricEvent = WidgetAnalyticsEvent(
			eventType = WIDGET_EVENT_TYPE,
			eventCategory = WIDGET_CATEGORY,
			eventAction = EventAction2.REJECTED,
			eventLabel = WEBVIEW_PAGE_FINISH,
			screenName = WEBVIEW_SCREEN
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
		private val WIDGET_EVENT_TYPE = EventType2.WIDGET
		private val WIDGET_CATEGORY = EventCategory.WIDGET
		private val WEBVIEW_SCREEN = MetricaScreen.WEBVIEW
	}
}
