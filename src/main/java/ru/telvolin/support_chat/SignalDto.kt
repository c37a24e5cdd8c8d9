package ru.telvolin.support_chat

/**
 * A signal the client sends over the chat connection; ONLINE tells the chat that the user is
 * still on the chat screen.
 */
enum class SignalDto { ONLINE }
