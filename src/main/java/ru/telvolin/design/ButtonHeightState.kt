package ru.telvolin.design

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import ru.telvolin.design.button.R

/**
 * Button sizes: the minimum height is the line height plus the vertical padding on both sides.
 */
enum class ButtonHeightState(
    @DimenRes val lineHeight: Int,
    @DimenRes val verticalTextPadding: Int,
    @DimenRes val horizontalTextPadding: Int,
    @DimenRes val priceTextPadding: Int,
    @StyleRes val textStyle: Int,
    @DimenRes val loaderSize: Int,
    @DimenRes val drawableSize: Int,
    @DimenRes val drawablePadding: Int,
    @DimenRes val cornerRadius: Int,
) {
    SMALL(
        R.dimen.mts_button_small_line_height, R.dimen.mts_button_small_vertical_padding,
        R.dimen.mts_button_small_horizontal_padding, R.dimen.mts_button_small_price_padding,
        R.style.MTS_Typography2_C1_Bold_Uppercase, R.dimen.mts_button_loader_size_small,
        R.dimen.mts_button_small_drawable_size, R.dimen.mts_button_small_drawable_padding,
        R.dimen.mts_button_small_corner_radius,
    ),
    MEDIUM(
        R.dimen.mts_button_medium_line_height, R.dimen.mts_button_medium_vertical_padding,
        R.dimen.mts_button_medium_horizontal_padding, R.dimen.mts_button_medium_price_padding,
        R.style.MTS_Typography2_C1_Bold_Uppercase, R.dimen.mts_button_loader_size,
        R.dimen.mts_button_medium_drawable_size, R.dimen.mts_button_medium_drawable_padding,
        R.dimen.mts_button_medium_corner_radius,
    ),
    LARGE(
        R.dimen.mts_button_large_line_height, R.dimen.mts_button_large_vertical_padding,
        R.dimen.mts_button_large_horizontal_padding, R.dimen.mts_button_large_price_padding,
        R.style.MTS_Typography2_C1_Bold_Uppercase, R.dimen.mts_button_loader_size_large,
        R.dimen.mts_button_large_drawable_size, R.dimen.mts_button_large_drawable_padding,
        R.dimen.mts_button_large_corner_radius,
    );

    companion object {
        fun valueOf(value: Int): ButtonHeightState = entries.find { it.ordinal == value } ?: SMALL
    }
}
