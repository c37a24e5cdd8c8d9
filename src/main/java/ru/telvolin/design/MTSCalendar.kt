/*
 * Deprecated calendar component that collects settings through a chained builder and turns them
 * into an MTSCalendarModalCard. The seven parameters without defaults (both listeners, inactive
 * days, period info, selection variant and the year bounds) must be given when the builder is
 * created. The setters only replace values afterwards, and build passes every field by name.
 */
package ru.telvolin.design

import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant

/**
 * Calendar component - компонент выбора календаря (в том числе и периода)
 *
 * В зависимости от настроек, MTSCalendar позволяет пользователю выбирать диапазон дат или только одну дату
 */
@Deprecated(
    message = "Используйте показ календаря через MTSModalPage. Вскоре показ через ModalCard будет недоступен."
)
class MTSCalendar {

    /**
     * minYear and maxYear have no setters, so they keep their constructor values unless changed
     * through the generated copy. The builder does not check that from comes before to or that
     * minYear is below maxYear.
     */
    data class Builder(
        private var selectionListener: (CalendarResult) -> Unit,
        private var resetClickListener: () -> Unit,
        private var inactiveDays: InactiveDays,
        private var periodInfo: PeriodInfo,
        private var selectionVariant: SelectionVariant,
        private var from: Long? = null,
        private var to: Long? = null,
        private var minYear: Int,
        private var maxYear: Int,
        private var minDay: DatePickerModel? = null,
        private var maxDay: DatePickerModel? = null
    ) {

        fun setSelectionListener(listener: (CalendarResult) -> Unit) = apply { this.selectionListener = listener }

        fun setResetClickListener(listener: () -> Unit) = apply { this.resetClickListener = listener }

        fun setInactiveDays(inactiveDays: InactiveDays) = apply { this.inactiveDays = inactiveDays }

        fun setPeriodInfo(periodInfo: PeriodInfo) = apply { this.periodInfo = periodInfo }

        fun setSelectionVariant(selectionVariant: SelectionVariant) = apply { this.selectionVariant = selectionVariant }

        /**
         * Passing null clears a boundary set earlier and brings back the default.
         */
        fun setFrom(from: Long?) = apply { this.from = from }

        fun setTo(to: Long?) = apply { this.to = to }

        /**
         * Unlike the listener setters, the day-bound setters accept null, so a bound can be
         * removed after it was set.
         */
        fun setMinDay(day: DatePickerModel?) = apply { this.minDay = day }

        fun setMaxDay(day: DatePickerModel?) = apply { this.maxDay = day }

        fun build() = MTSCalendarModalCard(
            selectionListener = selectionListener,
            resetClickListener = resetClickListener,
            inactiveDays = inactiveDays,
            periodInfo = periodInfo,
            selectionVariant = selectionVariant,
            minYear = minYear,
            maxYear = maxYear,
            from = from,
            to = to,
            minDay = minDay,
            maxDay = maxDay
        )
    }
}
