package ru.telvolin.support_chat

/** Asks for the chat history down to the quoted message [chatId]. */
internal data class HistoryRequest(val chatId: String)
