package ru.telvolin.design.enums

/**
 * What an avatar without a picture shows: the gender image or the initials.
 */
enum class AvatarSecondaryPriority {
    GENDER,
    TEXT;

    companion object {
        fun valueOf(value: Int): AvatarSecondaryPriority = entries.firstOrNull { it.ordinal == value } ?: GENDER
    }
}
