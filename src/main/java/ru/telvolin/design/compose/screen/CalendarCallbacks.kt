/*
 * CalendarComposeFragment calls onResult for each selection and onReset for each reset click.
 */
package ru.telvolin.design.compose.screen

import ru.telvolin.design.compose.model.CalendarResult

interface CalendarCallbacks {
    fun onResult(calendarResult: CalendarResult)
    fun onReset()
}
