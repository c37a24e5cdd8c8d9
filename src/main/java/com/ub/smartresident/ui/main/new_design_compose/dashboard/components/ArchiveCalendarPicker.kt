package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.fragment.app.FragmentManager
import com.ub.smartresident.ui.main.intercomNew.fragments.events.GranatCalendarFragment
import org.joda.time.LocalDate
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.model.CalendarState
import ru.telvolin.design.option.InactiveDays
import ru.telvolin.design.option.PeriodInfo
import ru.telvolin.design.option.SelectionVariant

/**
 * Показывает выбор даты календарем DS в модальной странице.
 *
 * @param fragmentManager FragmentManager хоста, где показываем пикер
 * @param minDayMillis минимальная доступная дата для выбора
 * @param maxDayMillis максимальная доступная дата для выбора
 * @param selectedDayMillis текущая выбранная дата
 * @param onDateSelected callback с выбранной датой в миллисекундах
 */
fun showArchiveCalendarPicker(
    fragmentManager: FragmentManager,
    minDayMillis: Long,
    maxDayMillis: Long,
    selectedDayMillis: Long,
    onDateSelected: (Long) -> Unit,
) {
    // The selected day is clamped into [minDayMillis, maxDayMillis], so the calendar never opens
    // on an unavailable date: with min 100, max 200 and selected 50 it starts at 100. End is fixed
    // at maxDayMillis and ignored on return; only the chosen start reaches onDateSelected. Year
    // bounds come from LocalDate in the default time zone.
    MTSModalPage.Builder()
        .fragment(
            GranatCalendarFragment.newInstance(
                CalendarState(
                    inactiveDays = InactiveDays.NO,
                    periodInfo = PeriodInfo.START_AND_END,
                    selectionVariant = SelectionVariant.DATE,
                    minYear = LocalDate(minDayMillis).year,
                    maxYear = LocalDate(maxDayMillis).year,
                    from = selectedDayMillis.coerceIn(minDayMillis, maxDayMillis),
                    to = maxDayMillis,
                    minDay = minDayMillis,
                    maxDay = maxDayMillis,
                ),
                callback = { start, _ -> onDateSelected(start) },
            ),
        )
        .build()
        .show(fragmentManager, MTSModalPage.TAG)
}
