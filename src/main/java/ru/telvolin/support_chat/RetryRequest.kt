package ru.telvolin.support_chat

/** Asks to send again the client message [messageId] that was not delivered. */
data class RetryRequest(val messageId: String)
