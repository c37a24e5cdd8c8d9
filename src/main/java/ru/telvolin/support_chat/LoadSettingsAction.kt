package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The camera permission is asked for the first time: its system dialog shows. */
internal class LoadSettingsAction(private val viewModel: ChatViewModel) : ChatBaseAction() {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.ShowPermissionCameraDialog(viewModel.interactionId.value, viewModel.chatSessionId))
    }
}
