package ru.telvolin.support_chat

internal class ChatFileRepository(
    private val chatNetworkSource: ChatNetworkSource,
)
