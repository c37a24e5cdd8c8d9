/*
 * Handles a tapped chat URL. Web, email, phone and message-settings links are checked in that
 * order, and each one only logs its own analytics event with the interaction and session ids. Any
 * other URL that contains opentype=microapp&name= is parsed and passed to the micro-app action.
 * The UI is then switched to loading, with the micro-app marked open.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class UrlTapHandler(
    private val chatController: ChatViewModel,
    private val url: String
) {
    suspend fun handle() {
        with(chatController) {
            val linkClassifier = linkClassifier
            val analyticsTracker = analyticsTracker
            if (linkClassifier.isWebLink(url)) {
                analyticsTracker.track(ChatMetricaEvent.WebLinkTap(interactionId.value, chatSessionId))
            } else if (linkClassifier.isEmailLink(url)) {
                analyticsTracker.track(ChatMetricaEvent.EmailLinkTap(interactionId.value, chatSessionId))
            } else if (linkClassifier.isPhoneLink(url)) {
                analyticsTracker.track(ChatMetricaEvent.PhoneLinkTap(interactionId.value, chatSessionId))
            } else if (linkClassifier.isMessageSettingsLink(url)) {
                analyticsTracker.track(ChatMetricaEvent.TapMessageSettingsChat(interactionId.value, chatSessionId))
            } else {
                val microApp = microAppAction()

                // Groups 1 and 2 capture the open type and the name, lazily up to &name= and the
                // first >.
                val regex = Regex("opentype=(.*?)&name=(.*?)>(.*?)")

                if (url.contains("opentype=microapp&name=", ignoreCase = true)) {
                    val matchResult = regex.find(url)
                    if (matchResult != null) {
                        val match = matchResult.groups[2]?.value

                        microApp(matchResult.groups[1]?.value, match)
                    }

                    // This runs even when the regex found no match, for example in a URL without
                    // >.
                    uiState.value = LoadingState2

                    microAppOpen.value = true
                }
            }
        }
    }
}
