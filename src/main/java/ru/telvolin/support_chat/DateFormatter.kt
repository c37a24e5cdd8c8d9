/*
 * Converts between server ISO strings, epoch milliseconds and display text. A formatter is built
 * for each call with a Russian locale that is created once per instance, on first use. ISO parsing
 * and output use UTC, while display text and date parts use the default time zone.
 * formatIsoTimestamp writes the 24-character millisecond form that parseTimestamp reads back.
 */
package ru.telvolin.support_chat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter {

    private val localeLazy: Lazy<Locale> = lazy { russianLocale() }

    fun parseTimestamp(dtoDateTime: String?): Long =
        if (dtoDateTime == null) {
            Calendar.getInstance().timeInMillis
        } else {
            try {
                // The length picks the pattern. 24 is 19 date-time characters, 4 for the
                // milliseconds and 1 for Z. 27 is taken as six fractional digits (19+7+1). Any
                // other length is parsed as whole seconds.
                val parser = when (dtoDateTime.length) {
                    24 -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", localeLazy.value)
                    27 -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", localeLazy.value)
                    else -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", localeLazy.value)
                }
                parser.timeZone = TimeZone.getTimeZone("UTC")
                // A 27-character value keeps its first 23 characters, up to the milliseconds, and
                // gets its Z back, so it fits the 24-character pattern and the extra digits are
                // dropped.
                val input = if (dtoDateTime.length == 27) dtoDateTime.substring(0, 23) + "Z" else dtoDateTime
                parser.parse(input)?.time ?: Calendar.getInstance().timeInMillis
            } catch (e: Exception) {
                println("Can't parse timestamp from dtoDateTime: $dtoDateTime")
                Calendar.getInstance().timeInMillis
            }
        }

    fun formatTime(timestamp: Long, isUnread: Boolean): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat("HH:mm", localeLazy.value)
        return if (isUnread) {
            "(ред.) ${format.format(date)}"
        } else {
            format.format(date)
        }
    }

    fun formatRelativeDate(timestamp: Long): String {
        val messageDate = timestamp.toDateParts()
        val currTimestamp = Calendar.getInstance().timeInMillis
        val currentDate = currTimestamp.toDateParts()
        // Only the year is compared: this year's messages show day, short month and time, and
        // older ones show day, full month and year. Every period is then removed, such as one an
        // abbreviated month name carries.
        return when {
            messageDate.year == currentDate.year -> {
                formatDate(timestamp, "dd MMM HH:mm")
            }
            else -> {
                formatDate(timestamp, "dd MMMM yyyy")
            }
        }.replace(".", "")
    }

    fun formatIsoTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", localeLazy.value)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    fun formatDate(timestamp: Long, format: String): String {
        // Only the listed patterns are formatted, in the default time zone; any other pattern
        // gives an empty string instead of an exception.
        return when (format) {
            "dd MMM HH:mm",
            "dd MMMM YYYY",
            "dd MMMM yyyy",
            "d MMMM YYYY",
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss z",
            "d MMMM",
            "dd MMMM",
            "dd MMMM HH:mm",
            "dd MMM yyyy HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            "yyyyMMdd_HHmmss",
            "HH:mm dd.MM.yyyy",
            "dd.MM.yyyy, HH:mm",
            "HH:mm",
            "dd.MM.yyyy" -> {
                SimpleDateFormat(format, localeLazy.value).format(
                    Date(timestamp)
                )
            }
            else -> {
                ""
            }
        }
    }

    /** The day, month and year of [timestamp] in the default time zone. */
    fun toChatDate(timestamp: Long): ChatDate = timestamp.toDateParts()

    companion object {

        fun russianLocale(): Locale = Locale("ru")

        private fun Long.toDateParts(): ChatDate {
            val timestamp = this
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            val dayOfMonth = calendar[Calendar.DATE]
            // Calendar months start at 0, so adding 1 gives 1 to 12.
            val month = calendar[Calendar.MONTH] + 1
            val year = calendar[Calendar.YEAR]
            return ChatDate(dayOfMonth, month, year)
        }

    }

}
