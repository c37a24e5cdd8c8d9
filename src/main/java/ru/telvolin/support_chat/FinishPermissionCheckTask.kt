package ru.telvolin.support_chat

/** The camera is allowed: the camera opens, writing its photo to a new file of the chat. */
internal class FinishPermissionCheckTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.events.emit(TakePhotoEvent(viewModel.chatFileUtils.newPhotoUri()))
    }
}
