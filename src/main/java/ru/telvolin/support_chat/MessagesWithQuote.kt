package ru.telvolin.support_chat

/** Files kept under draft ids, to send at once; the first one carries [quote]. */
data class MessagesWithQuote(val messages: List<Draft>, val quote: QuotedMessage?) {
    /** A file kept in the folder of the draft message [draftMessageId]. */
    data class Draft(val draftMessageId: String)
}
