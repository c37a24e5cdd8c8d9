package ru.telvolin.support_chat

/**
 * Holds the chat's local source.
 *
 * @property chatLocalSource local chat storage.
 * @param dispatchers coroutine dispatchers; accepted but not kept.
 */
class ChatDataStore(
    private val chatLocalSource: ChatLocalSource,
    dispatchers: EmptyHolderC,
)
