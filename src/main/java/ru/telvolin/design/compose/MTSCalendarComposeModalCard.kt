/*
 * Shows the calendar view inside a modal card fragment. The constructor stores listeners, options
 * and limits. onCreateView inflates the layout into binding, and onViewCreated, which runs after
 * it, passes the listeners to the calendar view and packs the stored options into one
 * CalendarState. Limits that are absent become -1L in that state.
 */
package ru.telvolin.design.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.telvolin.design.BaseMTSModalCard
import ru.telvolin.design.compose.calendar.databinding.FragmentMtsCalendarComposeModalCardBinding
import ru.telvolin.design.compose.model.CalendarResult
import ru.telvolin.design.compose.model.CalendarState
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant
import ru.telvolin.design.model.DatePickerModel

@Deprecated(
    message = "Используйте показ календаря через MTSModalPage. Вскоре показ через ModalCard будет недоступен."
)
@Suppress("LongParameterList")
open class MTSCalendarComposeModalCard constructor(
    private val selectionListener: ((CalendarResult) -> Unit)? = null,
    private val resetClickListener: (() -> Unit)? = null,
    private val inactiveDays: InactiveDays = InactiveDays.NO,
    private val periodInfo: PeriodInfo = PeriodInfo.START_AND_END,
    private val selectionVariant: SelectionVariant = SelectionVariant.DATE,
    private val minYear: Int = 1900,
    private val maxYear: Int = 2100,
    private val from: Long? = -1L,
    private val to: Long? = -1L,
    private val minDay: DatePickerModel? = null,
    private val maxDay: DatePickerModel? = null,
) : BaseMTSModalCard() {

    /**
     * Assigned only in onCreateView, and reading it earlier throws, so all work on the view is
     * done in onViewCreated.
     */
    private lateinit var binding: FragmentMtsCalendarComposeModalCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = FragmentMtsCalendarComposeModalCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        setCancelable(true)
        // Listeners are set before the state and may be null when the card was built with its
        // defaults.
        binding.calendarComposeView.setSelectionListener(selectionListener)
        binding.calendarComposeView.setResetClickListener(resetClickListener)
        binding.calendarComposeView.setCalendarState(
            state = CalendarState(
                inactiveDays = inactiveDays,
                periodInfo = periodInfo,
                selectionVariant = selectionVariant,
                minYear = minYear,
                maxYear = maxYear,
                from = from?.toLong() ?: -1L,
                to = to?.toLong() ?: -1L,
                minDay = minDay?.let { CalendarUtils.run { it.toMillis() } } ?: -1L,
                maxDay = maxDay?.let { CalendarUtils.run { it.toMillis() } } ?: -1L
            )
        )
    }
}
