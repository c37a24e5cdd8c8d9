package ru.telvolin.support_chat

internal class ChatMessageStore(
    private val chatNetworkSource: ChatNetworkSource,
    private val valueProvider: ValueProvider,
)
