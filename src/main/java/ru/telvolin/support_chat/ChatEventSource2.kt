package ru.telvolin.support_chat

/**
 * The event query source that ChatRepository is built with; it holds no state.
 */
class ChatEventSource2
