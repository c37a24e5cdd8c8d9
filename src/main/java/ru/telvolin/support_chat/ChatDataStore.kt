package ru.telvolin.support_chat

/**
 * Holds the chat's local source.
 *
 * @property localSource local chat storage.
 * @param apiConfig coroutine dispatchers; accepted but not kept.
 */
class ChatDataStore(
    val localSource: ChatLocalSource,
    apiConfig: EmptyHolderC,
)
