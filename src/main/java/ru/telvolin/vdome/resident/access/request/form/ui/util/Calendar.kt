/*
 * Extension functions that set a Calendar, in place, to 00:00 or 23:59 of its day. Seconds and
 * milliseconds are left as they were, and the same instance is returned for chaining.
 */
package ru.telvolin.vdome.resident.access.request.form.ui.util

import java.util.Calendar

fun Calendar.toFirstMinuteOfTheDay(): Calendar {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    return this
}

fun Calendar.toLastMinuteOfTheDay(): Calendar {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    return this
}
