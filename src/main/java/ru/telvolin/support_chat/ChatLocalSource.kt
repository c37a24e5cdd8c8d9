package ru.telvolin.support_chat

/**
 * The chat's local settings storage, held by [ChatDataStore] and [ChatRepository].
 */
interface ChatLocalSource
