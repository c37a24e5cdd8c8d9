package ru.telvolin.support_chat

internal class ChatTextRepository(
    private val chatNetworkSource: ChatNetworkSource,
    private val valueProvider: ValueProvider,
)
