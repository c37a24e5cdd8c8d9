package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** "Gallery" in the attach sheet: the photo picker opens. */
internal class OpenGalleryTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.SendFromGalleryTap(viewModel.interactionId.value, viewModel.chatSessionId))
        viewModel.events.emit(DefaultSwitchCallback.INSTANCE)
    }
}
