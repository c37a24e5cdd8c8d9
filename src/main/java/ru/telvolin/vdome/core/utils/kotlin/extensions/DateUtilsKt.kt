/*
 * Turns epoch-millisecond values into display text. getSmartWordDate gives the word for today or
 * yesterday, and otherwise a day, month, year and time string. formatDate gives a date-only string
 * chosen by FormatType. isSameDay compares the year and day-of-year.
 */
package ru.telvolin.vdome.core.utils.kotlin.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.getSmartWordDate(): String {
    val rightNow = Calendar.getInstance()
    val inputDate = Calendar.getInstance()
    with(inputDate) {
        timeInMillis = this@getSmartWordDate
    }
    if (rightNow.isSameDay(inputDate)) {
        return "Сегодня"
    }
    // Moving rightNow back one day makes the second check match yesterday. Calendar.add also rolls
    // the year, so 1 January still matches 31 December.
    rightNow.add(Calendar.DATE, -1)
    if (rightNow.isSameDay(inputDate)) {
        return "Вчера"
    }
    val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    return formatter.format(inputDate.time)
}

fun Calendar.isSameDay(calendar: Calendar) =
    get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
            get(Calendar.YEAR) == calendar.get(Calendar.YEAR)

fun Long.formatDate(formatType: FormatType) = when (formatType) {
    FormatType.DD_MM_YYYY -> SimpleDateFormat("dd.MM.yyyy").format(Date(this))
}
