package ru.telvolin.support_chat

/**
 * Maps network messages to stored ones for ChatRepository; it holds no state.
 */
class MessageMapper
