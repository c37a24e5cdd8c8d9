package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The camera is denied for good: the rationale dialog (the second camera dialog) is shown. */
internal class CameraRationaleTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.ShowSecondaryPermissionCameraDialog(viewModel.interactionId.value, viewModel.chatSessionId))
    }
}
