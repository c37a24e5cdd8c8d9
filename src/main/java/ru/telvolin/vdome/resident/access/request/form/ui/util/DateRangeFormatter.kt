/*
 * Formats a DateRange as two "dd.MM.yy HH:mm" timestamps joined by " - ". The end is moved to
 * 23:59 of its day through a shared Calendar before it is formatted.
 */
package ru.telvolin.vdome.resident.access.request.form.ui.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import ru.telvolin.vdome.resident.access.model.DateRange

@SuppressLint("SimpleDateFormat")
class DateRangeFormatter {
    companion object {
        private val formatDate: SimpleDateFormat = SimpleDateFormat("dd.MM.yy HH:mm")
        /**
         * One Calendar is shared by every formatRange call, and each call overwrites its time with
         * toMillis before reading it back.
         */
        private val calendar: Calendar = Calendar.getInstance()

        fun DateRange.formatRange(): String {
            // The start prints unchanged, but a toMillis at 08:00 prints as 23:59 of that same
            // day.
            return "${formatDate.format(Date(fromMillis))} - ${
                formatDate.format(Date(calendar.apply {
                    timeInMillis = toMillis
                }.toLastMinuteOfTheDay().timeInMillis))
            }"
        }
    }
}
