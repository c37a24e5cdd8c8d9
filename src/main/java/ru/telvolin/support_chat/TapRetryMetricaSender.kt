/*
 * Reports a tap-retry analytics event tagged with the view model's current interaction id and chat
 * session id.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class TapRetryMetricaSender(val chatViewModel: ChatViewModel) {
    suspend fun send() {
        chatViewModel.analyticsTracker.track(
            event = ChatMetricaEvent.TapRetrySendingMessage(
                interactionId = chatViewModel.interactionId.value,
                chatSessionId = chatViewModel.chatSessionId
            )
        )
    }
}
