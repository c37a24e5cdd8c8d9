/*
 * Maps a checkbox's validation look to its drawable and colour resources. Each entry holds three
 * button selectors, one for each IndeterminateCheckBoxState, plus title and description colour
 * ids. buttonDrawableId picks the selector that matches the current check state. valueOf turns an
 * integer, such as an attribute value, into an entry by its position in the declaration.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.checkbox.R

/**
 * Цвет текста в зависимости от состояния чекбокса
 * */
enum class CheckBoxState(
    @param:DrawableRes private val buttonDrawableCheckedId: Int,
    @param:DrawableRes private val buttonDrawableUncheckedId: Int,
    @param:DrawableRes private val buttonDrawableIndeterminateId: Int,
    @param:ColorRes val titleColor: Int,
    @param:ColorRes val descriptionColor: Int
) {

    /**
     * Error look: the title and the description both take the negative text colour.
     */
    ERROR(
        buttonDrawableCheckedId = R.drawable.ic_mts_check_box_error_on_selector,
        buttonDrawableUncheckedId = R.drawable.ic_mts_check_box_error_off_selector,
        buttonDrawableIndeterminateId = R.drawable.ic_mts_check_box_error_indeterminate_selector,
        titleColor = R.color.text_negative,
        descriptionColor = R.color.text_negative
    ),
    /**
     * Default look, which is also what valueOf returns for an integer that matches no entry.
     */
    NONE(
        buttonDrawableCheckedId = R.drawable.ic_mts_check_box_on_selector,
        buttonDrawableUncheckedId = R.drawable.ic_mts_check_box_off_selector,
        buttonDrawableIndeterminateId = R.drawable.ic_mts_check_box_indeterminate_selector,
        titleColor = R.color.text_primary,
        descriptionColor = R.color.text_secondary
    );

    /**
     * Метод возвращает айди иконки для чекбокса в зависимости от [CheckBoxState] и состояния чекбокса
     * */
    fun buttonDrawableId(
        state: IndeterminateCheckBoxState,
    ): Int {
        // The when is exhaustive over the three check states, so a new IndeterminateCheckBoxState
        // value stops this from compiling until a drawable is mapped for it.
        return when (state) {
            IndeterminateCheckBoxState.UNCHECKED -> buttonDrawableUncheckedId
            IndeterminateCheckBoxState.CHECKED -> buttonDrawableCheckedId
            IndeterminateCheckBoxState.INDETERMINATE -> buttonDrawableIndeterminateId
        }
    }

    companion object {
        fun valueOf(value: Int): CheckBoxState {
            // Matches by declaration order, not by name: 0 gives ERROR, 1 gives NONE, and any
            // other value, such as -1 or 2, falls back to NONE.
            return entries.firstOrNull { it.ordinal == value } ?: NONE
        }
    }
}
