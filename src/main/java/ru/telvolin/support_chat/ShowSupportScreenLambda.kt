/*
 * Suspend block that reports the ShowSupportScreen event through the home view model's metrics
 * tracker and does not use the scope.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal class ShowSupportScreenLambda(private val homeViewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        homeViewModel.supportAppMetrica.track(ChatMetricaEvent.ShowSupportScreen)
    }
}
