/*
 * Single-method fun interface returning a DateRange, so a lambda can implement it.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import ru.telvolin.vdome.resident.access.model.DateRange

fun interface GetTodayRange {

    operator fun invoke(): DateRange
}
