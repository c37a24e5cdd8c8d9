/*
 * Collects calendar settings in a mutable builder and turns them into an
 * MTSCalendarComposeModalCard. Each setter changes one field and returns the same builder through
 * apply, so calls can be chained before build. build then hands every stored value to the card's
 * constructor in one positional call.
 */
package ru.telvolin.design.compose

import ru.telvolin.design.compose.model.CalendarResult
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant
import ru.telvolin.design.model.DatePickerModel

@Suppress("TooManyFunctions", "LongParameterList")
@Deprecated(
    message = "Используйте показ календаря через MTSModalPage. Вскоре показ через ModalCard будет недоступен."
)
class MTSCalendarCompose {

    /**
     * Listeners, option values and the year range have no defaults and must be passed when the
     * builder is created. minYear and maxYear have no setters, so the values given here are the
     * ones build uses.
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

        fun setSelectionListener(listener: (CalendarResult) -> Unit) = apply { selectionListener = listener }

        fun setResetClickListener(listener: () -> Unit) = apply { resetClickListener = listener }

        fun setInactiveDays(inactiveDays: InactiveDays) = apply { this.inactiveDays = inactiveDays }

        fun setPeriodInfo(periodInfo: PeriodInfo) = apply { this.periodInfo = periodInfo }

        fun setSelectionVariant(selectionVariant: SelectionVariant) = apply { this.selectionVariant = selectionVariant }

        /**
         * A null from or to is accepted here, and the card later turns it into -1L.
         */
        fun setFrom(from: Long?) = apply { this.from = from }

        fun setTo(to: Long?) = apply { this.to = to }

        fun setMinDay(day: DatePickerModel?) = apply { minDay = day }

        fun setMaxDay(day: DatePickerModel?) = apply { maxDay = day }

        /**
         * Arguments are positional, and the card's constructor takes minYear and maxYear before
         * from and to, unlike the order declared in this builder. Keep both lists aligned when
         * changing either, since swapping the two Int values would still compile.
         */
        fun build() = MTSCalendarComposeModalCard(
            selectionListener,
            resetClickListener,
            inactiveDays,
            periodInfo,
            selectionVariant,
            minYear,
            maxYear,
            from,
            to,
            minDay,
            maxDay
        )
    }
}
