/*
 * Maps a domain ReactionEvent to the DTO sent to the server.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.OperationType
import ru.telvolin.support_chat.ReactionEvent

internal fun ReactionEvent.toClientReactionDto(): ClientReactionDto {
    // This when is exhaustive and has no else branch, so a new OperationType value won't compile
    // until it is mapped here.
    val operationType = when(operation) {
        OperationType.SEND -> ReactionOperationTypeDto.SEND_REACTION
        OperationType.UPDATE -> ReactionOperationTypeDto.UPDATE_REACTION
        OperationType.DELETE -> ReactionOperationTypeDto.DELETE_REACTION
    }

    // A null reaction leaves both reactionHtmlCode and eventId null, while the message id and
    // replyId pass through unchanged.
    return ClientReactionDto(
        operationTypeDto = operationType,
        messageId = message.id,
        reactionHtmlCode = reaction?.htmlCode,
        eventId = reaction?.eventId,
        replyId = replyId
    )
}
