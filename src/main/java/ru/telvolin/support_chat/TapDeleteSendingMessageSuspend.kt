/*
 * Cancels a message still being sent: passes the item's title to the deleter as the message id,
 * removes the sending message from the view model, then tracks the tap.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

suspend fun tapDeleteSendingMessageSuspend(viewModel: ChatViewModel, messageToDelete: ChatListItem) {
    viewModel.sendingMessageDeleter.send(MessageIdHolder(messageToDelete.title))
    viewModel.removeSendingMessage()
    viewModel.analyticsTracker.track(
        ChatMetricaEvent.TapDeleteSendingMessage(
            viewModel.interactionId.value,
            viewModel.chatSessionId
        )
    )
}
