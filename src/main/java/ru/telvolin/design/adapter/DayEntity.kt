/*
 * One calendar cell's text, time and range flags; marked means a range endpoint.
 */
package ru.telvolin.design.adapter

internal data class DayEntity(
    val text: String,
    val isFrom: Boolean,
    val isTo: Boolean,
    val inRange: Boolean,
    val isToday: Boolean,
    val time: Long,
    val isWeekend: Boolean
) {
    fun isMarked(): Boolean {
        return isFrom || isTo
    }

}
