package ru.telvolin.support_chat

/**
 * Reactions a message can carry; value is the code stored in reaction_code.
 */
enum class MessageReaction(val value: String) {
    SMILE("&#128522;"), LIKE("&#128077;"), OK("&#128076;"), DISLIKE("&#128078;"), ANGRY("&#128544;");

    companion object {
        /** An unknown or null code gives null. */
        fun fromValue(value: String?): MessageReaction? = entries.firstOrNull { it.value == value }
    }
}
