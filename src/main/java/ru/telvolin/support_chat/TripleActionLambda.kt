/*
 * Captures a DAO, a message and a common message; invoking it inserts both through the DAO.
 */
package ru.telvolin.support_chat

public class TripleActionLambda(
    private val `receiver`: OperatorImageMessageDao_Impl,
    private val message: ChatMessageDto,
    private val commonMessage: CommonMessage,
) {
    public suspend operator fun invoke() {
        receiver.insertOperatorImageAndCommon(message, commonMessage)
    }
}
