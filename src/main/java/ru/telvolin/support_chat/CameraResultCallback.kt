package ru.telvolin.support_chat

import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The camera's answer. A taken photo lies in the chat's files, so the camera preview is opened to
 * show it; without a photo the kept photo address is dropped.
 */
internal class CameraResultCallback(private val fragment: ChatFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.attachLazy.value.channel.trySendBlocking(
                NavigationCommand(NavigationType.PUSH, ScreenFactory.cameraPreviewScreen(), null)
            )
        } else {
            fragment.cameraUri = null
        }
    }
}
