/*
 * Tells getTextSize whether a size stays in sp or goes through density; valueOf(Int) returns DP
 * only for DP's ordinal, otherwise SP.
 */
package ru.telvolin.design.compose.typography

public enum class TypographyTextMeasureUnit {
    SP,
    DP,
    ;

    public companion object {
        public fun valueOf(value: Int): TypographyTextMeasureUnit {
            return if (value == DP.ordinal)
                DP
            else
                SP
        }
    }

}
