/*
 * Holds a MetricaReporter as emitter and offers companion functions that return fixed event type,
 * category and screen values, so callers need no instance to get them.
 */
package ru.telvolin.profile.ui.profile

import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventType
import ru.telvolin.profile.core.metrica.MetricaReporter
import ru.telvolin.profile.core.metrica.MetricaScreen

internal class ProfileAnalytics(val emitter: MetricaReporter) {
    companion object {
        fun getWidgetSource(): EventType = EventType.WIDGET
        fun getWidgetCategory(): EventCategory = EventCategory.WIDGET
        fun getWebViewKind(): MetricaScreen = MetricaScreen.WEBVIEW
    }
}
