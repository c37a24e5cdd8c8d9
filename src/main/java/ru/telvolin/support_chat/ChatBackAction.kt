package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** Back from the chat screen: the press is tracked. */
internal class ChatBackAction(private val viewModel: ChatViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.analyticsTracker.track(ChatMetricaEvent.ChatBackPressed(viewModel.interactionId.value, viewModel.chatSessionId))
    }
}
