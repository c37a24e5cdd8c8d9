package ru.telvolin.support_chat

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Получает адрес файла и отправляет событие [ChatEvent.TakePhotoEvent]. */
internal class UriEventEmitter(private val viewModel: ChatUiState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.parse(viewModel.preparePhotoUseCase.fetchChatFiles().value)
        // tryEmit returns without suspending, and its result is ignored here.
        viewModel.events.tryEmit(ChatEvent.TakePhotoEvent(uri))
    }
}
