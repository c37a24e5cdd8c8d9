/*
 * Millisecond start and end of a span, plus an UNDEFINED constant equal to -1.
 */
package ru.telvolin.vdome.resident.access.model

data class DateRange(val fromMillis: Long, val toMillis: Long) {

    companion object {

        const val UNDEFINED = -1L
    }
}
