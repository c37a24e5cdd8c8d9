package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** "Camera" in the attach sheet: the camera permission is checked before the camera opens. */
internal class OpenCameraTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.SendFromCameraTap(viewModel.interactionId.value, viewModel.chatSessionId))
        viewModel.events.emit(CameraPermissionEvent)
    }
}
