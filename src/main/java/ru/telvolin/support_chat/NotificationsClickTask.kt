package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The generic error's button: it is tracked and the chat loads again. */
internal class NotificationsClickTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.TapGenericErrorReloadChat(viewModel.interactionId.value, viewModel.chatSessionId))
        ReloadChatAction(viewModel).run()
    }
}
