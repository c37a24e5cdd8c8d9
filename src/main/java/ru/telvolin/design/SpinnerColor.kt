/*
 * Ties each spinner colour style to a colour resource used as the gradient's full colour.
 */
package ru.telvolin.design

import ru.telvolin.design.spinner.R

enum class SpinnerColor(val value: Int) {

    Accent(R.color.brand_primary),

    AlwaysWhite(R.color.greyscale_0),

    AlwaysBlack(R.color.greyscale_900),

    Default(R.color.icon_primary),

    Negative(R.color.accent_negative),

    Inverted(R.color.text_inverted);

    companion object {
        fun valueOf(value: Int): SpinnerColor {
            // Looks up by ordinal; an unknown ordinal yields Accent.
            return SpinnerColor.values().find { it.ordinal == value } ?: Accent
        }
    }
}
