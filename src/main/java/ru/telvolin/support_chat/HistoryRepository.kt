package ru.telvolin.support_chat

/**
 * The chat history of the current user, loaded from the server (or, for the TEST product, from
 * the mock history) through [remote].
 */
class HistoryRepository(
    val remote: ChatHistorySource,
    dispatchers: EmptyHolderC,
)
