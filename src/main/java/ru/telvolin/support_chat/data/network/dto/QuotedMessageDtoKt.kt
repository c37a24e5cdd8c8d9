/*
 * Maps a quoted message between its wire form and the app model. Id, text, reply id, sender name,
 * file name and thumbnail are copied unchanged. The sender enum and the quote type enum are
 * translated one to one. The two functions mirror each other branch for branch.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.AttachmentType
import ru.telvolin.support_chat.QuotedMessage
import ru.telvolin.support_chat.SenderType

internal fun QuotedMessageDto.toQuotedMessage(): QuotedMessage {
    return QuotedMessage(
        id = id,
        text = text,
        replyId = replyId,
        from = when (from) {
            // This when has no else, so a new FromDto value must get its own branch before the
            // code compiles.
            FromDto.CLIENT -> SenderType.CLIENT
            FromDto.OPERATOR -> SenderType.OPERATOR
            FromDto.BOT -> SenderType.BOT
        },
        senderName = senderName,
        type = when (type) {
            QuoteTypeDto.TEXT -> AttachmentType.TEXT
            QuoteTypeDto.FILE -> AttachmentType.FILE
            QuoteTypeDto.IMAGE -> AttachmentType.IMAGE
        },
        originalFileName = originalFileName,
        thumbnail = thumbnail,
    )
}

internal fun QuotedMessage.toQuotedMessageDto(): QuotedMessageDto {
    return QuotedMessageDto(
        id = id,
        text = text,
        replyId = replyId,
        from = when (from) {
            SenderType.CLIENT -> FromDto.CLIENT
            SenderType.OPERATOR -> FromDto.OPERATOR
            SenderType.BOT -> FromDto.BOT
        },
        senderName = senderName,
        type = when (type) {
            // Each AttachmentType value maps to the QuoteTypeDto value of the same name. A new
            // value needs a branch here too.
            AttachmentType.TEXT -> QuoteTypeDto.TEXT
            AttachmentType.FILE -> QuoteTypeDto.FILE
            AttachmentType.IMAGE -> QuoteTypeDto.IMAGE
        },
        originalFileName = originalFileName,
        thumbnail = thumbnail
    )
}
