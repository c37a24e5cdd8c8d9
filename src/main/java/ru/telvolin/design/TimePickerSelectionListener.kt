package ru.telvolin.design

/**
 * Called each time the wheels of a [TimePickerMTSModalCard] settle on a time.
 */
fun interface TimePickerSelectionListener {
    fun onTimeSelected(hour: Int, minute: Int)
}
