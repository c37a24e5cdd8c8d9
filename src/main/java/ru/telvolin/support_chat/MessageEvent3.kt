package ru.telvolin.support_chat

/**
 * A demo message to show in the chat, from the chat bot or from the operator.
 */
data class MessageEvent3(val message: String, val fromChatBot: Boolean) : DemoChatEvent
