package ru.telvolin.support_chat

class ChatAvailabilityLoader(
    private val chatConfigSource: ChatConfigSource,
)
