/*
 * Bundle keys read by CalendarComposeFragment: store an Int under the option and year keys and a
 * Long under FROM, TO, MIN_DAY and MAX_DAY.
 */
package ru.telvolin.design.compose.screen

const val CALENDAR_INACTIVE_DAYS = "calendar_inactive_days"
const val CALENDAR_PERIOD_INFO = "calendar_period_info"
const val CALENDAR_MIN_YEAR = "calendar_min_year"
const val CALENDAR_MAX_YEAR = "calendar_max_year"
const val CALENDAR_SELECTION_VARIANT = "calendar_selection_variant"
const val CALENDAR_FROM = "calendar_from"
const val CALENDAR_TO = "calendar_to"
const val CALENDAR_MIN_DAY = "calendar_min_day"
const val CALENDAR_MAX_DAY = "calendar_max_day"
