/*
 * String event names passed to the analytics listener of CalendarComposeView. The view sends
 * CALENDAR_APPLY_DATE and CALENDAR_RESET itself.
 */
package ru.telvolin.design.compose

const val CALENDAR_PREV_MONTH    = "prev_month"
const val CALENDAR_NEXT_MONTH    = "next_month"
const val CALENDAR_SWITCH_TO_PICKER = "to_picker"
const val CALENDAR_SWITCH_TO_DAYS   = "to_days"
const val CALENDAR_APPLY_MONTH   = "apply_month"
const val CALENDAR_APPLY_DATE    = "apply_date"
const val CALENDAR_RESET         = "reset"
const val CALENDAR_CANCEL        = "cancel"
