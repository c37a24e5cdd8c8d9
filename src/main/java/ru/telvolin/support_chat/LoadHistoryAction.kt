package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** Older history is being loaded: the loading is tracked. */
internal class LoadHistoryAction(private val viewModel: ChatViewModel) : ChatBaseAction() {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.ShowHistoryLoading(viewModel.interactionId.value, viewModel.chatSessionId))
    }
}
