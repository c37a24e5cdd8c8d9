package ru.telvolin.design

/**
 * Called with the chosen time when the primary button of a [TimePickerMTSModalCard] is clicked.
 */
fun interface TimePickerPrimaryButtonClickListener {
    fun onPrimaryButtonClick(hour: Int, minute: Int)
}
