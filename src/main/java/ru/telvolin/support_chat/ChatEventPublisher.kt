package ru.telvolin.support_chat

internal class ChatEventPublisher(
    private val chatNetworkSource: ChatNetworkSource,
)
