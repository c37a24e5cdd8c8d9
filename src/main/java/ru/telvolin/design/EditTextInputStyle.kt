package ru.telvolin.design

/**
 * Styles in which an edit text can be displayed.
 */
@Deprecated(
    "Используйте компонент Input",
    ReplaceWith("Input", "ru.telvolin.design.Input")
)
enum class EditTextInputStyle {
    /**
     * Default style.
     */
    FIELD,

    /**
     * Cell style.
     */
    CELL;

    companion object {
        /**
         * Returns input style by given ordinal, falling back to [FIELD].
         */
        fun valueOf(value: Int): EditTextInputStyle = when (value) {
            // Values are matched by ordinal, so reordering the entries changes what saved ints
            // mean.
            FIELD.ordinal -> FIELD
            CELL.ordinal -> CELL
            else -> FIELD
        }
    }
}
