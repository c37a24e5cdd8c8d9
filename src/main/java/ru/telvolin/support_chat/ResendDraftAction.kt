package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The micro app's error retry: the tap is tracked and the kept micro app opens again. */
internal class ResendDraftAction(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.microAppButtonInfoState.value?.let { viewModel.analyticsTracker.track(ChatMetricaEvent.MicroAppGenericRetryClickEvent(it.name)) }
        val microApp = viewModel.microAppState.value ?: return
        viewModel.events.emit(OpenMicroAppEvent(microApp.url))
    }
}
