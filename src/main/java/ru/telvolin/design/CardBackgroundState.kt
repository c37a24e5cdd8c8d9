package ru.telvolin.design

/**
 * Types of a background color for [Card] depending on the nature of usage.
 */
enum class CardBackgroundState {
    WHITE,
    WHITE_NO_SHADOW,
    GREY,
    INVERTED,
    BLURRED;

    companion object {
        /**
         * The state is stored as an ordinal, so reordering entries changes how saved values are
         * read. An unknown value gives WHITE.
         */
        fun valueOf(value: Int) = values().firstOrNull { it.ordinal == value } ?: WHITE
    }
}
