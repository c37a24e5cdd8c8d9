package ru.telvolin.design.model

/**
 * Time chosen in a time picker card, posted to its LiveData after recreation.
 */
data class TimePickerLiveDataModel(
    val hour: Int,
    val minute: Int
)
