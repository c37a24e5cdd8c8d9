package ru.telvolin.support_chat

/**
 * Maps stored messages to adapter items for ChatRepository; it holds no state.
 */
class DataMapper
