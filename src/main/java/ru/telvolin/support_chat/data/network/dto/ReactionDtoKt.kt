/*
 * Turns a wire reaction code into a MessageReaction by exact string match. A null code or any code
 * not listed gives null.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.MessageReaction

internal fun ReactionDto.toReactionType(): MessageReaction? {
    return when (reactionCode) {
        "&#128522;" -> MessageReaction.SMILE
        "&#128077;" -> MessageReaction.LIKE
        "&#128076;" -> MessageReaction.OK
        "&#128078;" -> MessageReaction.DISLIKE
        "&#128544;" -> MessageReaction.ANGRY
        else -> null
    }
}
