package ru.telvolin.support_chat

/** "Reply" in a message's menu: the message becomes the reply's target and shows in the quote panel. */
internal class ReplyToMessageTask(private val messageId: String, private val viewModel: ChatViewModel) {

    suspend fun run() {
        val quote = viewModel.findQuote(messageId) ?: return
        viewModel.replyTargetId.emit(messageId)
        viewModel.quotedMessageId.emit(messageId)
        viewModel.quotedMessage.emit(quote)
    }
}
