/*
 * Maps each visual variant of a radio button to drawable and color resources, and three lookup
 * methods pick the checked or unchecked resource.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.radiobutton.R

enum class RadioButtonState(
    @DrawableRes private val buttonDrawableCheckedId: Int,
    @DrawableRes private val buttonDrawableUncheckedId: Int,
    @ColorRes private val labelCheckedColor: Int,
    @ColorRes private val labelUncheckedColor: Int,
    @ColorRes private val captionCheckedColor: Int,
    @ColorRes private val captionUncheckedColor: Int
) {
    NONE(
        R.drawable.ic_mts_radio_button_on_selector,
        R.drawable.ic_mts_radio_button_off_selector,
        R.color.color_mts_radio_button_text,
        R.color.color_mts_radio_button_text,
        R.color.text_secondary,
        R.color.text_secondary
    ),
    /**
     * Only the checked label and caption use the error color. When unchecked, the label falls back
     * to the normal text color and the caption to text_secondary.
     */
    ERROR(
        R.drawable.ic_mts_radio_button_error_on_selector,
        R.drawable.ic_mts_radio_button_error_off_selector,
        R.color.color_mts_radio_button_text_error,
        R.color.color_mts_radio_button_text,
        R.color.color_mts_radio_button_text_error,
        R.color.text_secondary
    );

    @ColorRes
    fun labelColor(isChecked: Boolean) = if (isChecked) labelCheckedColor else labelUncheckedColor

    @ColorRes
    fun captionColor(isChecked: Boolean) = if (isChecked) captionCheckedColor else captionUncheckedColor

    @DrawableRes
    fun buttonDrawableId(isChecked: Boolean) = if (isChecked) buttonDrawableCheckedId else buttonDrawableUncheckedId

    companion object {
        /**
         * Looks up the entry by ordinal and falls back to NONE, so 1 gives ERROR while -1 or 7
         * give NONE. This overload sits beside the generated valueOf(String).
         */
        fun valueOf(value: Int) = entries.firstOrNull { it.ordinal == value } ?: NONE
    }
}
