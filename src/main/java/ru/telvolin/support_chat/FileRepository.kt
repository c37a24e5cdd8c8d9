package ru.telvolin.support_chat

/**
 * The attachment file store that ChatRepository is built with; it holds no state.
 */
class FileRepository
