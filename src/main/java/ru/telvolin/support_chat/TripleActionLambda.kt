package ru.telvolin.support_chat

public class TripleActionLambda(
    private val `receiver`: OperatorImageMessageDao_Impl,
    private val p0: ChatMessageDto,
    private val p1: CommonMessage,
) {
    /**
     * Each call passes the stored DTO and entity to insertOperatorImageAndCommon.
     */
    public suspend operator fun invoke() {
        receiver.insertOperatorImageAndCommon(p0, p1)
    }
}
