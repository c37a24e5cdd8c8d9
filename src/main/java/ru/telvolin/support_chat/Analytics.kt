package ru.telvolin.support_chat

/**
 * The message analytics store that ChatRepository is built with; it holds no state.
 */
class Analytics
