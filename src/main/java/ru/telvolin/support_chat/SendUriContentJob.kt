/*
 * Deletes the chat file keyed by the URI's string form, using the photo use case.
 */
package ru.telvolin.support_chat

import android.net.Uri

internal class SendUriContentJob(
    private val viewModel: ChatViewModel,
    private val uri: Uri
) {
    suspend fun sendUriContent() {
        viewModel.preparePhotoUseCase.deleteChatFile(uri.toString())
    }
}
