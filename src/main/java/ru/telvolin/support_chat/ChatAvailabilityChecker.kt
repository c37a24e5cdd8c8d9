package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatAvailableListener

/**
 * Tells the host's listener, and analytics, whether the support config offers the chat.
 */
internal class ChatAvailabilityChecker(
    val configSource: ChatConfigSource,
    val listener: ChatAvailableListener?,
    val analyticsTracker: AnalyticsTracker,
) {
    suspend fun checkAvailability() {
        ChatAvailabilityCollector(this).collect()
    }
}
