package ru.telvolin.design.model

import ru.telvolin.design.wheel.picker.date.DateMonth

/**
 * A calendar day: [day] of [month] (null means January) of [year].
 */
data class DatePickerModel(
    val day: Int,
    val month: DateMonth?,
    val year: Int
)
