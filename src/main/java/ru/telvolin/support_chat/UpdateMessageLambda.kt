/*
 * Passes the update params and the message to the DAO's insertAttachmentThenMessage in a single
 * suspending call.
 */
package ru.telvolin.support_chat

class UpdateMessageLambda(
    private val repository: ClientTextMessageDao2,
    private val request: DialogUpdateParams,
    private val message: CommonMessage
) {
    suspend operator fun invoke() {
        repository.insertAttachmentThenMessage(request, message)
    }
}
