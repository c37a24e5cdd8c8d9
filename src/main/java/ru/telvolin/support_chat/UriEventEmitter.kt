/*
 * Takes the path of the first prepared chat file, parses it into a Uri and emits it as a
 * TakePhotoEvent.
 */
package ru.telvolin.support_chat

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Получает адрес файла и отправляет событие [TakePhotoEvent]. */
internal class UriEventEmitter(private val viewModel: CameraPreviewViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.parse(viewModel.preparePhotoUseCase.fetchChatFiles().first().path)
        viewModel.events.tryEmit(TakePhotoEvent(uri))
    }
}
