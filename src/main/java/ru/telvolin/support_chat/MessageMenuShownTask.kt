package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The retry/delete menu of an unsent message was opened. */
internal class MessageMenuShownTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.TapMessageSettingsChat(viewModel.interactionId.value, viewModel.chatSessionId))
    }
}
