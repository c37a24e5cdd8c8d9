/*
 * Delegates to source.findMessage for chatId, accepting only items whose matches is true.
 */
package ru.telvolin.support_chat

class FindMessageCoroutine(
    @JvmField val chatId: String,
    @JvmField val source: ChatFileUtils
) {
    suspend fun run(): Any? {
        return source.findMessage(chatId) { item -> item.matches }
    }
}
