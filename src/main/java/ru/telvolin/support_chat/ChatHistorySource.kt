package ru.telvolin.support_chat

/**
 * One page of chat history, oldest first as the source gives it.
 */
typealias LoadHistoryPayload = List<Message>

/**
 * An entry of the chat history: its text and its time.
 */
typealias Message = ChatEntry

/**
 * Where the chat history comes from: the chat server or, for the TEST product, the mock history
 * ([MockHistorySource]). [HistoryRepository] reads it.
 */
interface ChatHistorySource {
    /** The latest history of chat [chatId]. */
    suspend fun loadMockHistory(chatId: String): AppealResult<LoadHistoryPayload>

    /** Messages of chat [chatId] that came since the last load. */
    suspend fun loadNewMessages(chatId: String): AppealResult<LoadHistoryPayload>

    /** Messages of chat [chatId] that the user has not read. */
    suspend fun loadUnreadMessages(chatId: String): AppealResult<LoadHistoryPayload>

    /** The page of history before [chatId]. */
    suspend fun loadHistoryPage(chatId: String): AppealResult<LoadHistoryPayload>
}
