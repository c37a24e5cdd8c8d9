package ru.telvolin.support_chat

/** A quote was tapped: its original message is looked up, and the list scrolls to it (loadMoreResultFlow). */
internal class LoadQuoteTask(private val messageId: String, private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.quotedMessageState.emit(viewModel.findQuote(messageId))
    }
}
