package ru.telvolin.support_chat

internal class ChatStatusHolder(
    private val chatNetworkSource: ChatNetworkSource,
    private val valueProvider: ValueProvider,
)
