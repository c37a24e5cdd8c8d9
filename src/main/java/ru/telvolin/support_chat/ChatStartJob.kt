/*
 * Holds a SignalDto and, when run, uploads it through the owner's session store.
 */
package ru.telvolin.support_chat

internal class ChatStartJob(
    private val owner: ChatRepository,
    val request: SignalDto
) {
    suspend fun run() {
        owner.sessionStore.upload(request)
    }
}
