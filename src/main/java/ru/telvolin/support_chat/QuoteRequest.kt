package ru.telvolin.support_chat

/** Asks for the stored message [id] that a message quotes. */
internal data class QuoteRequest(val id: String)
