/*
 * Lists icon-button styles, each pairing a background colour resource with a text colour resource,
 * and derives the loader spinner drawable for that style. Every style uses text_primary except
 * BLUR, which uses greyscale_0.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import ru.telvolin.design.button.R

/** Стиль кнопки с иконкой. */
enum class IconButtonType(
    @param:ColorRes val backgroundColorId: Int,
    @param:ColorRes val textColorId: Int,
) {
    /** Основная кнопка. */
    PRIMARY(
        backgroundColorId = R.color.control_primary_active,
        textColorId = R.color.text_primary,
    ),

    /** Альтернативная кнопка. */
    PRIMARY_ALTERNATIVE(
        backgroundColorId = R.color.control_secondary_active,
        textColorId = R.color.text_primary,
    ),

    /** Вторичная кнопка. */
    SECONDARY(
        backgroundColorId = R.color.control_tertiary_active,
        textColorId = R.color.text_primary,
    ),

    /** Инвертированная вторичная кнопка. */
    SECONDARY_INVERTED(
        backgroundColorId = R.color.control_alternative,
        textColorId = R.color.text_primary,
    ),

    /** Прозрачная кнопка. */
    GHOST(
        backgroundColorId = android.R.color.transparent,
        textColorId = R.color.text_primary,
    ),

    /** Кнопка с размытым фоном. */
    BLUR(
        backgroundColorId = R.color.control_blur,
        textColorId = R.color.greyscale_0,
    );

    companion object {

        /**
         * Получить стиль кнопки по его идентификатору.
         *
         * @param value идентификатор стиля
         */
        fun valueOf(value: Int): IconButtonType {
            // Looks up by ordinal, so reordering entries changes how stored integers map; values
            // outside 0..5 yield PRIMARY.
            return entries.firstOrNull { it.ordinal == value } ?: PRIMARY
        }
    }

    /** Идентификатор картинки загрузчика внутри кнопки. */
    @get:DrawableRes
    val loaderBackground: Int
        get() {
            // PRIMARY and BLUR use the always-white spinner and PRIMARY_ALTERNATIVE the inverted
            // one, while GHOST, SECONDARY and SECONDARY_INVERTED all get the default spinner.
            return when (this) {
                PRIMARY_ALTERNATIVE -> R.drawable.ic_mts_spinner_inverted_medium
                GHOST -> R.drawable.ic_mts_spinner_default_medium
                BLUR, PRIMARY -> R.drawable.ic_mts_spinner_always_white_medium
                else -> R.drawable.ic_mts_spinner_default_medium
            }
        }
}
