/*
 * Handles back on the FAQ screen. It logs the press, then steps back through the web view's
 * history when it can.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal class FaqBackPressedLambda(private val viewModel: ActionDispatcher) {
    suspend operator fun invoke() {
        viewModel.analytics.track(event = ChatMetricaEvent.FaqBackPressed)
        // With no web view or no history left, a back signal goes to backEvents instead.
        viewModel.webViewHolder.let { webView ->
            if (webView != null && webView.webView.canGoBack()) {
                webView.webView.goBack()
            } else {
                viewModel.backEvents.emit(BackPressedSignal)
            }
        }
    }
}
