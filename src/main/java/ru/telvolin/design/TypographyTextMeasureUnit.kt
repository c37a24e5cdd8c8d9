package ru.telvolin.design

/**
 * Этот enum управляет тем как будет масштабироваться текст в зависимости от Display Options и
 * установленных настроек размера шрифта в девайсе.
 *
 * При DP текст данной единицы отскейлится в зависимости от масштабирования экрана.
 * Более подробно проблема описана в
 * [DesignSystemTheme.typographyTextMeasureUnit]
 *
 * @see [DesignSystemTheme.typographyTextMeasureUnit]
 */
enum class TypographyTextMeasureUnit {
    SP,
    DP;

    companion object {
        fun valueOf(value: Int): TypographyTextMeasureUnit {
            // Only DP's ordinal (1) maps to DP, and any other int, including unknown ones, gives
            // SP. Reordering the entries changes stored mappings.
            return if (value == DP.ordinal) DP else SP
        }
    }
}
