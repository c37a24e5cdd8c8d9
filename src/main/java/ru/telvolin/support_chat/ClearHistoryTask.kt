package ru.telvolin.support_chat

/** No search result is left to step back to: the quote navigation history is dropped. */
internal class ClearHistoryTask(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.quoteHistory.clear()
        viewModel.currentQuoteIndex.emit(-1)
    }
}
