package ru.telvolin.support_chat

internal class ChatDataAccessor(
    private val chatDataStore: ChatDataStore,
)
