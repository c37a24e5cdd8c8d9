package ru.telvolin.support_chat

/**
 * Holds the [ChatNetworkSource] that the remote chat repository calls.
 */
internal class ChatNetworkWrapper(val source: ChatNetworkSource)
