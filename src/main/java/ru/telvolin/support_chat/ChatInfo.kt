package ru.telvolin.support_chat

/** The SDK's build details that the chat screen shows in a toast. */
class ChatInfo(val appVersion: String, val standUrl: String, val productId: String?) : ChatUiEvent
