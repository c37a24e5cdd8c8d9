/*
 * Copies the bot text entity found by url into sessionStore; when findById returns null, nothing
 * is saved.
 */
package ru.telvolin.support_chat

internal class ChatLinkLoader(
    private val repository: ChatRepository,
    private val url: String
) {

    suspend fun load() {
        val ctrDao = repository.sessionStore
        val textEntity = repository.botTextMessageDaoDelegate.findById(url)
        ?: return
        ctrDao.save(textEntity)
    }
}
