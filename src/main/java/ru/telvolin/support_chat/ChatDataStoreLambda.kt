/*
 * Resets the chat settings held by the data store's local source.
 */
package ru.telvolin.support_chat

class ChatDataStoreLambda(private val dataStore: ChatDataStore) {
    suspend operator fun invoke() {
        (dataStore.localSource as ChatSettingsHolder).reset()
    }
}
