package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The user allowed the camera in the first permission dialog. */
internal class CameraGrantedTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.TapAccessPermissionCameraDialog(viewModel.interactionId.value, viewModel.chatSessionId))
    }
}
