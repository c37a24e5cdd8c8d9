package ru.telvolin.design

/**
 * Types in which an edit text can be displayed.
 */
@Deprecated(
    "Используйте InputTextType",
    ReplaceWith("InputTextType", "ru.telvolin.design.InputTextType")
)
enum class EditTextInputType {
    TEXT,

    PASSWORD,

    MONEY,

    DROPDOWN,

    DECIMAL,

    PHONE_NUMBER,

    DATE;

    companion object {
        /**
         * Returns input type by given ordinal, falling back to [TEXT].
         */
        fun valueOf(value: Int): EditTextInputType = when (value) {
            // Saved ints are ordinals, so entries must keep their order; a new entry needs its own
            // branch or it reads back as TEXT.
            TEXT.ordinal -> TEXT
            PASSWORD.ordinal -> PASSWORD
            MONEY.ordinal -> MONEY
            DROPDOWN.ordinal -> DROPDOWN
            DECIMAL.ordinal -> DECIMAL
            PHONE_NUMBER.ordinal -> PHONE_NUMBER
            DATE.ordinal -> DATE
            else -> TEXT
        }
    }
}
