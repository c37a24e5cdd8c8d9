/*
 * Supplies a pair of millisecond bounds as a DateRange.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import ru.telvolin.vdome.resident.access.model.DateRange

interface GetDateRangeBoundaries {

    operator fun invoke(): DateRange
}
