package ru.telvolin.support_chat

/** After the search reset, the list goes back to its newest item. */
internal class ReloadStateTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.requestedIndexFlow.emit(-1)
        viewModel.scrollPosition.emit(0)
    }
}
