/*
 * Converts between epoch milliseconds and date strings. The parsers read timestamps in the
 * device's default zone and locale, then add that zone's offset, and return -1 for null or
 * unparsable input. The formatters render UI text with a Russian locale and server text in UTC. A
 * new SimpleDateFormat is built on every call, so no formatter instance is shared. markTimeMillis
 * and delayMillis together work out the wait needed to reach a minimum display time.
 */
package com.ub.smartresident.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val PATTERN_TIME = "HH:mm"
private const val PATTERN_DATE_FULL = "HH:mm dd MMMM"
private const val PATTERN_MONTH = "LLL"

private const val PATTERN_DATE_MONTH_YEAR = "LLLL yyyy"
private const val PATTERN_DATE_SHORT = "dd.MM.yyyy"
private const val PATTERN_DATE_TIME = "dd MMMM, HH:mm"
private const val PATTERN_DATE_MONTH_SHORT_NOMINATIVE = "dd MMM"

private const val PATTERN_DATE_FULL_WITHOUT_DAY = "LLLL yyyy"
private const val PATTERN_DATE_FULL_MONTH_SHORT = "dd MMMM yyyy"
private const val SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS"
private const val SERVER_DATE_simple = "yyyyMMdd"
private const val PATTERN_DATE_FULL_MONTH_SHORT_NOMINATIVE = "dd MMM yyyy"


fun markTimeMillis(): Long = System.currentTimeMillis()

/**
 * Returns the minimum minus the time elapsed since the mark. For example, a 1000 ms minimum with a
 * mark taken 300 ms ago gives 700. The result goes negative once the minimum has passed.
 */
fun delayMillis(minShowMillis: Long, markTimeMillis: Long) = (minShowMillis - (markTimeMillis() - markTimeMillis))

fun getLocaleRu(): Locale = Locale("ru", "RU")
fun getLocalizedFullDate(date: Long?): String = SimpleDateFormat(PATTERN_DATE_FULL, getLocaleRu()).format(date).lowercase(getLocaleRu())

fun getDateLong(date: String?): Long {
    val formatter = SimpleDateFormat(SERVER_DATE, Locale.getDefault())
    return if (date != null) {
        try {
            // The string is parsed in the device zone, then the zone's offset at that instant is added,
            // e.g. +3 h in UTC+3 without DST. Null or unparsable input gives -1.
            formatter.parse(date).time.let { it + TimeZone.getDefault().getOffset(it) }
        } catch (e: ParseException) {
            -1L
        }
    } else -1L
}

/**
 * Same conversion as getDateLong, but for timestamps with seconds and no fraction part.
 */
fun getDateLongNew(date: String?): Long {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return if (date != null) {
        try {
            formatter.parse(date).time.let { it + TimeZone.getDefault().getOffset(it) }
        } catch (e: ParseException) {
            -1L
        }
    } else -1L
}

/**
 * JvmName is needed because the extension compiles to a static method taking a String, which would
 * clash with the top-level function of the same name.
 */
@JvmName("getDateLongOf")
fun String?.getDateLong(): Long = getDateLong(this)
@JvmName("getDateLongNewOf")
fun String?.getDateLongNew(): Long = getDateLongNew(this)

/**
 * DateFormat.parse reads from the start and ignores trailing text. A string that also has seconds
 * still parses here, but its seconds are dropped.
 */
fun getDateLongNew1(date: String?): Long {
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    return if (date != null) {
        try {
            formatter.parse(date).time.let { it + TimeZone.getDefault().getOffset(it) }
        } catch (e: ParseException) {
            -1L
        }
    } else -1L
}

/**
 * Date-only input parses to midnight in the default zone, before the offset is added.
 */
fun getDateLongSimple(date: String?): Long {
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return if (date != null) {
        try {
            formatter.parse(date).time.let { it + TimeZone.getDefault().getOffset(it) }
        } catch (e: ParseException) {
            -1L
        }
    } else -1L
}

fun getHourAndMinutesTime(date: Long?): String = SimpleDateFormat(PATTERN_TIME, getLocaleRu()).format(date)

/**
 * Uses UTC and an English locale so the output does not vary with the device settings. The result
 * carries no zone designator.
 */
fun getServerFormat(date: Long?): String? {
    return if (date != null) {
        val sdf = SimpleDateFormat(SERVER_DATE, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.format(date)
    } else null
}
@JvmName("getServerFormatOf")
fun Long?.getServerFormat(): String? = getServerFormat(this)
/**
 * The !! cannot fail, because the nullable version only returns null for a null input.
 */
@JvmName("getServerFormatOfValue")
fun Long.getServerFormat(): String = getServerFormat(this)!!
/**
 * Same UTC formatting, reduced to the eight-digit year, month and day form.
 */
fun getServerFormatSimple(date: Long?): String? {
    return if (date != null) {
        val sdf = SimpleDateFormat(SERVER_DATE_simple, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.format(date)
    } else null
}

/**
 * Any exception from formatting, such as a null date that SimpleDateFormat rejects, yields an
 * empty string.
 */
fun getDateWithDotsShort(date: Long?): String {
    return try {
        SimpleDateFormat(PATTERN_DATE_SHORT, getLocaleRu()).format(date)!!
    } catch (exc: Exception) {
        ""
    }
}

fun getDate(date: Long?): String {
    return SimpleDateFormat(PATTERN_DATE_FULL_MONTH_SHORT, getLocaleRu()).format(date)
}

/**
 * LLLL is the standalone full month name, so the Russian output is in the nominative form.
 */
fun getMonthAndYearDate(date: Long?): String = SimpleDateFormat(PATTERN_DATE_MONTH_YEAR, getLocaleRu()).format(date)

/**
 * LLL gives the standalone short month name in the Russian locale.
 */
fun getMonth(date: Date): String = SimpleDateFormat(PATTERN_MONTH, getLocaleRu()).format(date)

fun getDateTime(date: Long?): String = SimpleDateFormat(PATTERN_DATE_TIME, getLocaleRu()).format(date)

// 01 мая
fun getLocalizedDateMonthWithDot(date: Long?) =
    SimpleDateFormat(PATTERN_DATE_MONTH_SHORT_NOMINATIVE, getLocaleRu()).format(date).lowercase(Locale.ROOT)

// 01 мая 2021
fun getLocalizedFullDateMonthWithDot(date: Long?) =
    SimpleDateFormat(PATTERN_DATE_FULL_MONTH_SHORT_NOMINATIVE, getLocaleRu()).format(date).lowercase(Locale.ROOT)

// Сентябрь 2021
fun getLocalizedFullDateWithoutDay(date: Long?): String {
    // capitalize upper-cases only the first character of the standalone month name.
    return SimpleDateFormat(PATTERN_DATE_FULL_WITHOUT_DAY, getLocaleRu()).format(date).capitalize()
}
