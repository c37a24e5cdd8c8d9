package ru.telvolin.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.telvolin.design.calendar.databinding.FragmentMtsCalendarModalCardBinding
import ru.telvolin.design.model.CalendarResult
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.model.DatePickerModel
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant

/**
 * Пользователю представляется возможность выбрать период с помощью календаря.
 * [selectionListener] - нотификация об изменении выбора дат.
 * [resetClickListener] - нотификация нажатии кнопки сброса.
 * [selectionVariant] - сущность, для которой предназначен календарь (день, период).
 * [from] - предустановленая нижняя дата первого выбранного периода
 * [to] - предустановленая верхняя дата первого выбранного периода
 * [inactiveDays] - опция неактивности отдельных дней недели
 * [periodInfo] - опция отображения информации о количестве выбранных значений
 * [minYear] - минимальное значение годов в списке годов
 * [maxYear] - максимальное значение годов в списке годов
 * [minDay] - минимальный возможный день
 * [maxDay] - максимальный возможный день
 */
@Suppress("unused")
@Deprecated(message = "Используйте показ календаря через MTSModalPage")
open class MTSCalendarModalCard(
    private val selectionListener: ((CalendarResult) -> Unit)? = null,
    private val resetClickListener: (() -> Unit)? = null,
    private val inactiveDays: InactiveDays = InactiveDays.NO,
    private val periodInfo: PeriodInfo = PeriodInfo.START_AND_END,
    private val selectionVariant: SelectionVariant = SelectionVariant.DATE,
    private val minYear: Int = 1900,
    private val maxYear: Int = 2100,
    private val from: Long? = -1,
    private val to: Long? = -1,
    private val minDay: DatePickerModel? = null,
    private val maxDay: DatePickerModel? = null,
) : BaseMTSModalCard() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMtsCalendarModalCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = FragmentMtsCalendarModalCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and dates come from constructor fields, so they must be set here, after the
        // binding exists.
        with(binding.calendarView) {
            setSelectionListener(selectionListener)
            setResetClickListener(resetClickListener)
            // -1 means "not set" for all four dates, so a null argument and the default -1 give
            // the same state. A minDay or maxDay is converted to milliseconds before being passed
            // on.
            setCalendarState(
                CalendarState(
                    inactiveDays = inactiveDays,
                    periodInfo = periodInfo,
                    selectionVariant = selectionVariant,
                    minYear = minYear,
                    maxYear = maxYear,
                    from = from ?: -1,
                    to = to ?: -1,
                    minDay = minDay?.let { CalendarUtils.run { it.toMillis() } } ?: -1,
                    maxDay = maxDay?.let { CalendarUtils.run { it.toMillis() } } ?: -1,
                )
            )
        }
    }

}
