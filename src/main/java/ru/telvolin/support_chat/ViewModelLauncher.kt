package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a block in a view model's own scope, so it is cancelled when the view model is cleared.
 */
internal object ViewModelLauncher {

    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)
}

/**
 * Starts a job of the chat screen in the view model's scope; a failure of it does not end the scope
 * but reaches the screen as ChatErrorEvent, which it logs.
 */
internal fun launchSafe(viewModel: ChatViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    ViewModelLauncher.launch(viewModel) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.events.emit(ChatErrorEvent(e))
        }
    }
