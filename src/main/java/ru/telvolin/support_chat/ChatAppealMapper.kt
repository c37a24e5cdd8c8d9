package ru.telvolin.support_chat

internal class ChatAppealMapper(
    private val chatNetworkSource: ChatNetworkSource,
    private val valueProvider: ValueProvider,
)
