package ru.telvolin.design.viewmodels

/**
 * Keeps the time chosen in a time picker card across recreation.
 */
open class TimePickerMTSModalCardViewModel : BaseMTSModalCardViewModel() {

    var pickerHour: Int? = null

    var pickerMinute: Int? = null
}
