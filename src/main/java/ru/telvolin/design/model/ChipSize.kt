/*
 * Maps each chip size to the dimension resource ids for its height, vertical and horizontal
 * paddings and corner radius. A chip shown with an icon and a form chip each get their own
 * horizontal padding, and form chips get their own vertical padding and radius. The fields hold
 * resource ids rather than pixel values, so they must be resolved through resources before use.
 */
package ru.telvolin.design.model

import ru.telvolin.design.chip.R

/**
 * Each metric except height has a plain and a Form-suffixed value, and horizontal padding also has
 * an icon variant; the enum stores every variant and never picks one itself.
 */
enum class ChipSize(
    val height: Int,
    val verticalPadding: Int,
    val verticalFormPadding: Int,
    val horizontalPadding: Int,
    val horizontalFormPadding: Int,
    val horizontalPaddingWithIcon: Int,
    val horizontalFormPaddingWithIcon: Int,
    val cornerRadius: Int,
    val cornerFormRadius: Int
) {

    SMALL(
        height = R.dimen.mts_chip_height_small,
        verticalPadding = R.dimen.mts_chip_vertical_padding_small,
        verticalFormPadding = R.dimen.mts_chip_vertical_padding_small_form,
        horizontalPadding = R.dimen.mts_chip_horizontal_padding_small,
        horizontalFormPadding = R.dimen.mts_chip_horizontal_padding_small_form,
        horizontalPaddingWithIcon = R.dimen.mts_chip_horizontal_padding_with_icon_small,
        horizontalFormPaddingWithIcon = R.dimen.mts_chip_horizontal_padding_with_icon_small_form,
        cornerRadius = R.dimen.mts_chip_corner_radius_small,
        cornerFormRadius = R.dimen.mts_chip_corner_radius_form_small
    ),
    MEDIUM(
        height = R.dimen.mts_chip_height_medium,
        verticalPadding = R.dimen.mts_chip_vertical_padding_medium,
        verticalFormPadding = R.dimen.mts_chip_vertical_padding_medium_form,
        horizontalPadding = R.dimen.mts_chip_horizontal_padding_medium,
        horizontalFormPadding = R.dimen.mts_chip_horizontal_padding_medium_form,
        horizontalPaddingWithIcon = R.dimen.mts_chip_horizontal_padding_with_icon_medium,
        horizontalFormPaddingWithIcon = R.dimen.mts_chip_horizontal_padding_with_icon_medium_form,
        cornerRadius = R.dimen.mts_chip_corner_radius_medium,
        cornerFormRadius = R.dimen.mts_chip_corner_radius_form_medium
    ),
    ;

    companion object {
        /**
         * Matches by ordinal, so 0 gives SMALL and 1 gives MEDIUM; any other value, such as -1 or
         * 2, falls back to SMALL, and reordering entries changes what a stored ordinal decodes to.
         */
        fun valueOf(value: Int): ChipSize {
            entries.forEach { if (it.ordinal == value) return it }
            return SMALL
        }
    }
}
