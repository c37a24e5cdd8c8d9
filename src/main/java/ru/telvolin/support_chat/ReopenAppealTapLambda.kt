/*
 * Reports a tap on the reopen-appeal modal page without text through the ReopenAppealViewModel's
 * analytics tracker.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal class ReopenAppealTapLambda(
    private val appealHandler: ReopenAppealViewModel,
) {
    suspend operator fun invoke() {
        appealHandler.analyticsTracker.track(ChatMetricaEvent.TapReopenAppealModalPageWithoutText)
    }
}
