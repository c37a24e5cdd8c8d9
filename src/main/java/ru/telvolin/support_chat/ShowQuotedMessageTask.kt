package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

/** The quote panel shows a message to reply to: the quote's kind (text or file) is tracked. */
internal class ShowQuotedMessageTask(private val quote: QuotedMessage, private val viewModel: ChatViewModel) {

    suspend fun run() {
        val interactionId = viewModel.interactionId.value
        viewModel.analyticsTracker.track(
            if (quote.type == AttachmentType.TEXT) {
                ChatMetricaEvent.QuoteFieldTextShowed(viewModel.chatSessionId, quote.id, interactionId)
            } else {
                ChatMetricaEvent.QuoteFieldFileShowed(viewModel.chatSessionId, quote.id, interactionId)
            }
        )
    }
}
