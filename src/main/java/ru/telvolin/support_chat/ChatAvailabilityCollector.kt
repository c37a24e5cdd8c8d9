/*
 * Fetches the chat status, checks whether the CHAT service is among the returned services, and
 * reports that flag to the optional listener and as an analytics event. A failed fetch is reported
 * like an unavailable chat.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Reports whether the chat service is available to the listener and to analytics.
 */
internal class ChatAvailabilityCollector(
    private val chatAvailability: ChatAvailabilityChecker
) {

    suspend fun collect() {
        // Only the config call runs on the IO dispatcher; the result handling resumes on the
        // caller's context.
        val result = withContext(Dispatchers.IO) {
            chatAvailability.configSource()
        }

        when (result) {
            is AppealResult.Success -> {
                // The cast expects a Success to carry a ChatStatusResponse; services [X, CHAT]
                // give true.
                val chatAvailableState = (result.value as ChatStatusResponse).services.map { it.service }
                    .contains(ServiceType.CHAT)
                chatAvailability.listener?.onChatAvailableState(chatAvailableState)
                val event = if (chatAvailableState) {
                    ChatMetricaEvent.ChatAvailable
                } else {
                    ChatMetricaEvent.ChatNotAvailable
                }
                chatAvailability.analyticsTracker.track(event)
            }
            is AppealResult.Error -> {
                chatAvailability.listener?.onChatAvailableState(false)
                chatAvailability.analyticsTracker.track(ChatMetricaEvent.ChatNotAvailable)
            }
        }
    }

}
