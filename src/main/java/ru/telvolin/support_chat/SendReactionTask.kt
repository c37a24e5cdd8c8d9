package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** A reaction chosen in a message's menu is added to the message. */
internal class SendReactionTask(private val messageId: String?, private val reactionKey: String?, private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.analyticsTracker.track(
            ChatMetricaEvent.AddEmojiReaction(messageId ?: return, reactionKey ?: return, viewModel.interactionId.value, viewModel.chatId.orEmpty())
        )
    }
}
