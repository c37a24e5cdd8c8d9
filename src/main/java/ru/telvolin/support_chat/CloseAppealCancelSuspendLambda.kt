/*
 * Suspend lambda that, when run in a coroutine scope, records a TapCloseAppealCancel event through
 * the AppealsViewModel's analytics tracker.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal class CloseAppealCancelSuspendLambda(val owner: AppealsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.analyticsTracker.track(ChatMetricaEvent.TapCloseAppealCancel)
    }
}
