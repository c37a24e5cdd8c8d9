package ru.telvolin.support_chat

/** The chat loads again (refresh, technical works): the screen shows loading and the connection is read anew. */
internal class ReloadChatAction(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.uiState.emit(LoadingState2)
        viewModel.refreshNetworkState()
    }
}
