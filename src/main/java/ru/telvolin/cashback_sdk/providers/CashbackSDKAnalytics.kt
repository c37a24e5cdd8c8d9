/*
 * Forwards SDK analytics events to the host app's callback and, when a WebView is given, to the
 * web page as a flattened string. Events raised without a WebView are queued in listOfEvents so
 * that sendSavedAnalyticsToWeb can replay them to a WebView later.
 */
package ru.telvolin.cashback_sdk.providers

import android.webkit.WebView
import ru.telvolin.cashback_sdk.analytics.CashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.extensions.EventType
import ru.telvolin.cashback_sdk.extensions.evaluateWebViewJavaScript

object CashbackSDKAnalytics {

    var analyticsLambda: ((CashbackAnalyticsEvent) -> Unit)? = null
    var clientId: String? = null
    var listOfEvents: MutableList<CashbackAnalyticsEvent> = mutableListOf()

    /**
     * For name open and bundle {a="1", b="2"} this yields name: open,"a": "1","b": "2". Non-string
     * bundle values read as null, and an empty bundle leaves a trailing comma.
     */
    private var analyticsLambdaInWeb: (WebView, CashbackAnalyticsEvent) -> Unit = { webView, analytics ->
        val keySet = mutableListOf<Pair<String, String?>>()
        analytics.getBundle().keySet().forEach { keySet.add(Pair(it, analytics.getBundle().getString(it))) }
        val stringBuilder = StringBuilder().apply {
            append("name: ${analytics.name},")
            keySet.forEachIndexed { index, stringStringPair ->
                if (index != keySet.lastIndex) append("\"${stringStringPair.first}\": \"${stringStringPair.second}\",")
                else append("\"${stringStringPair.first}\": \"${stringStringPair.second}\"")
            }
        }
        webView.evaluateWebViewJavaScript(
            eventType = EventType.ANALYTICS,
            link = stringBuilder.toString(),
        )
    }

    internal fun sendEventBothToWebAndApp(event: CashbackAnalyticsEvent, webView: WebView? = null) {
        if (webView == null) {
            analyticsLambda?.invoke(event)
            listOfEvents.add(event)
        } else {
            analyticsLambda?.invoke(event)
            analyticsLambdaInWeb(webView, event)
        }
    }

    internal fun sendSavedAnalyticsToWeb(webView: WebView) {
        // The queue is not cleared here, so each call replays every saved event again.
        listOfEvents.forEach { analyticsLambdaInWeb(webView, it) }
    }
}
