/*
 * Lists the icon-button sizes, each pairing dimension resource ids for the button size, corner
 * radius and loader size; the three smallest share the small loader.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes

import ru.telvolin.design.button.R

/** Размер кнопки с иконкой. */
enum class IconButtonSize(
    val size: Int,
    @param:DimenRes val cornerRadius: Int,
    @param:DimenRes val loaderSize: Int,
) {
    /** Очень маленькая. */
    EXTRA_SMALL(R.dimen.mts_icon_button_size_extra_small, R.dimen.mts_icon_button_corner_radius_extra_small, R.dimen.mts_button_loader_size_small),

    /** Маленькая. */
    SMALL(R.dimen.mts_icon_button_size_small, R.dimen.mts_icon_button_corner_radius_small, R.dimen.mts_button_loader_size_small),

    /** Средняя. */
    MEDIUM(R.dimen.mts_icon_button_size_medium, R.dimen.mts_icon_button_corner_radius_medium, R.dimen.mts_button_loader_size_small),

    /** Большая. */
    LARGE(R.dimen.mts_icon_button_size_large, R.dimen.mts_icon_button_corner_radius_large, R.dimen.mts_button_loader_size),

    /** Очень большая. */
    EXTRA_LARGE(
        R.dimen.mts_icon_button_size_extra_large,
        R.dimen.mts_icon_button_corner_radius_extra_large,
        R.dimen.mts_button_loader_size_large,
    );

    companion object {

        /**
         * Получить размер по его идентификатору.
         *
         * @param value идентификатор размера
         */
        fun valueOf(value: Int): IconButtonSize {
            // Maps a stored integer to an entry by ordinal, so entry order is part of the
            // contract; an out-of-range value such as 5 or -1 falls back to SMALL.
            return entries.firstOrNull { it.ordinal == value } ?: SMALL
        }
    }
}
