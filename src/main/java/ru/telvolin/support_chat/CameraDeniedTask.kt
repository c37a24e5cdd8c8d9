package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The user denied the camera in the first permission dialog. */
internal class CameraDeniedTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.TapDenyPermissionCameraDialog(viewModel.interactionId.value, viewModel.chatSessionId))
    }
}
