package ru.telvolin.support_chat

internal class ChatSessionRepository(
    private val chatNetworkSource: ChatNetworkSource,
    private val valueProvider: ValueProvider,
)
