package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.telvolin.support_chat.publicapi.interfaces.InitialScreenItem

/**
 * Starts the chat for HostViewModel: loads the support config, then shows the chat screen.
 */
internal class InitChatCoroutine(
    private val viewModel: HostViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed load falls back to the default config inside the loader.
        viewModel.loadSupportConfigUseCase.load(Unit)
        viewModel.mutableState.update {
            ScreenChatState(item = InitialScreenItem.Chat, addToBackStack = false)
        }
    }
}
