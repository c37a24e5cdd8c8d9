package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** "Files" in the attach sheet: the document picker opens. */
internal class OpenFilesTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.SendFromFilesTap(viewModel.interactionId.value, viewModel.chatSessionId))
        viewModel.events.emit(NoOpStateOption.INSTANCE)
    }
}
