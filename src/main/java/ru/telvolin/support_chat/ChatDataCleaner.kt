package ru.telvolin.support_chat

internal class ChatDataCleaner(
    private val chatDataStore: ChatDataStore,
)
