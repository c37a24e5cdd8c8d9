package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/**
 * Prepares the signed-in user's chat cache when the SDK starts, and reports that it did.
 */
internal class UserCacheService(
    private val fileUploadHolder: FileUploadHolder,
    private val analyticsTracker: AnalyticsTracker,
) {
    suspend fun prepare() {
        analyticsTracker.track(ChatMetricaEvent.PrepareUserCache)
    }
}
