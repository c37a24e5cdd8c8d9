/*
 * Tracks a history-shown success analytics event, tagged with the view model's current interaction
 * id and chat session id.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

suspend fun showHistorySuccessSuspend(viewModel: ChatViewModel) {
    viewModel.analyticsTracker.track(
        ChatMetricaEvent.ShowHistorySuccess(
            viewModel.interactionId.value,
            viewModel.chatSessionId
        )
    )
}
