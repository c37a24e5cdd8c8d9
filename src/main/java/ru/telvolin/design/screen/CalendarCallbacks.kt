package ru.telvolin.design.screen

import ru.telvolin.design.model.CalendarResult

/**
 * Implemented by CalendarFragment, which forwards the calendar view's reset and selection events
 * here.
 */
interface CalendarCallbacks {

    /**
     * вызывается при выборе значения
     *
     * @param calendarResult значение календаря
     */
    fun onResult(calendarResult: CalendarResult)

    /**
     * вызывается при нажатии на кнопку сброса календаря
     */
    fun onReset()
}
