package ru.telvolin.support_chat

/** The screen read whether the system lets the chat notify; the view model keeps it. */
internal class NotificationsCheckAction(private val viewModel: ChatViewModel, private val permissionDenied: Boolean) : ChatBaseAction() {

    suspend fun run() {
        viewModel.updateNotifications(permissionDenied, false)
    }
}
