package ru.telvolin.support_chat

internal class ChatMessageCache(
    private val chatNetworkSource: ChatNetworkSource,
)
