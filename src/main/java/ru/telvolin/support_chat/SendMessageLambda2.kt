/*
 * Calls the DAO transaction that deletes common and image messages, passing chatId as the user key
 * together with slaveId.
 */
package ru.telvolin.support_chat

class SendMessageLambda2(
    private val repository: ClientImageMessageDao,
    private val chatId: String,
    private val slaveId: String
) {
    suspend operator fun invoke() {
        repository.deleteCommonAndImageMessagesTransaction(
            userKey = chatId,
            slaveId = slaveId
        )
    }
}
