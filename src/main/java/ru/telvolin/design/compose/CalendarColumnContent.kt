/*
 * Renders one calendar column that shows either a month grid with previous and next buttons or a
 * year and month roller, depending on the flag passed to invoke. The shared state holders tie the
 * two modes together: currentMonthDelegate is the month shown in the grid, rollHeaderYearDelegate
 * and rollHeaderMonthDelegate hold the roller's pending choice, and isRollOpenDelegate records
 * which mode is active. Turning the roller changes only the pending values. Apply copies them into
 * the current month, and cancel resets them from it. Day clicks are checked against the allowed
 * range and inactive days before CalendarUtils.onDayClick reports the new bounds through
 * onFromChanged and onToChanged.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.model.CalendarMonth
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant

/**
 * The from and to values are fixed when the object is built, so a new selection shows up only when
 * the caller builds a new instance with the updated values. The MutableState holders, by contrast,
 * are read live at composition and inside the click lambdas.
 */
internal class CalendarColumnContent(
    private val inactiveDays: InactiveDays,
    private val from: Long,
    private val to: Long,
    private val minTime: Long,
    private val maxTime: Long,
    private val selectionVariant: SelectionVariant,
    private val onFromChanged: (Long) -> Unit,
    private val onToChanged: (Long) -> Unit,
    private val insetMarked: Int,
    private val months: Array<String>,
    private val onSwitchRollPicker: (Boolean) -> Unit,
    private val eventListener: ((String) -> Unit)?,
    private val currentMonthDelegate: MutableState<CalendarMonth>,
    private val isRollOpenDelegate: MutableState<Boolean>,
    private val rollHeaderYearDelegate: MutableState<Int>,
    private val rollHeaderMonthDelegate: MutableState<Int>,
    private val periodInfo: PeriodInfo,
    private val onReset: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val years: Array<Int>
) {

    @Composable
    operator fun invoke(isRollOpenState: Boolean) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!isRollOpenState) { // Если рулетка закрыта
                rollClosedComposable(isRollOpenState = isRollOpenState)
            } else { // Если рулетка открыта
                rollOpenedComposable()
            }
        }
    }

    @Composable
    private fun rollClosedComposable(isRollOpenState: Boolean) {
        Header {
            YearSelectionPanel(
                monthText = months[currentMonthDelegate.value.monthNumber],
                yearText = currentMonthDelegate.value.year.toString()
            ) {
                // This branch runs only when isRollOpenState is false, so the toggle always opens
                // the roller. The caller is then told the new value.
                isRollOpenDelegate.value = !isRollOpenState
                onSwitchRollPicker(isRollOpenDelegate.value)

                eventListener?.invoke("to_picker")
            }

            // Navigation is limited by the range bounds. A previous month is allowed while its
            // last day is at or after minTime, and a next month while its first day is at or
            // before maxTime, so months that only partly overlap the range can still be reached.
            MonthSwitchButtons(
                onPrev = {
                    val prevMonth = CalendarUtils.getPreviousMonth(
                        currentMonthDelegate.value.year,
                        currentMonthDelegate.value.monthNumber
                    )
                    if (prevMonth.lastDayMillis() >= minTime) {
                        // The roller header is kept in sync with the shown month, so opening the
                        // roller starts from that month.
                        currentMonthDelegate.value = prevMonth

                        // Обновить значение рулетки в соответствии с текущем значением месяца
                        rollHeaderYearDelegate.setUpRollHeader(
                            rollHeaderMonthDelegate,
                            currentMonthDelegate.value
                        )

                        eventListener?.invoke("prev_month")
                    }
                },
                onNext = {
                    val nextMonth = CalendarUtils.getNextMonth(
                        currentMonthDelegate.value.year,
                        currentMonthDelegate.value.monthNumber
                    )
                    if (nextMonth.firstDayMillis() <= maxTime) {
                        currentMonthDelegate.value = nextMonth

                        // Обновить значение рулетки в соответствии с текущем значением месяца
                        rollHeaderYearDelegate.setUpRollHeader(
                            rollHeaderMonthDelegate,
                            currentMonthDelegate.value
                        )

                        eventListener?.invoke("next_month")
                    }
                }
            )
        }

        // The click check also accepts a day that is the same calendar day as minTime or maxTime.
        // For example, if minTime falls at noon, a click carrying that day's midnight millis fails
        // the range test but passes through isFrom. Inactive days are always ignored.
        CalendarBody(
            monthData = currentMonthDelegate.value,
            inactiveDays = inactiveDays,
            currentSelectedFrom = from,
            currentSelectedTo = to,
            startDateMillis = minTime,
            endDateMillis = maxTime,
            onDayClick = { timeMillis ->
                val isFrom = CalendarUtils.isSameDay(timeMillis, minTime)
                val isTo = CalendarUtils.isSameDay(timeMillis, maxTime)
                if ((minTime <= timeMillis && timeMillis <= maxTime || isFrom || isTo)
                    && !CalendarUtils.isInactiveDay(day = timeMillis, inactiveDays = inactiveDays)
                ) {
                    // The current from and to are passed in so that CalendarUtils can decide which
                    // bound the click updates.
                    CalendarUtils.onDayClick(selectionVariant, timeMillis, from, onFromChanged, to, onToChanged)
                }
            },
            alphaInnerSpiral = insetMarked
        )

        // Only PERIOD selection shows the selected dates and the reset and confirm buttons. Every
        // other variant gets a 20dp gap instead.
        if (selectionVariant == SelectionVariant.PERIOD) {
            BottomPanel {
                BottomPanelWithSelectedDates(from, to, periodInfo, inactiveDays)

                // A from value of -1L means no start date has been chosen yet.
                val hasFrom = from != -1L
                BottomButtons(onReset, onConfirmClick, isRollOpenDelegate.value, selectionVariant, hasFrom)
            }
        } else {
            Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        }
    }

    @Composable
    private fun rollOpenedComposable() {

        // While the roller is open, the header shows the pending roller values rather than the
        // month shown in the grid.
        Header {
            YearSelectionPanel(
                monthText = months[rollHeaderMonthDelegate.value],
                yearText = rollHeaderYearDelegate.value.toString()
            ) {
                // если рулетка свернута, то развернуть и наоборот
                isRollOpenDelegate.value = !isRollOpenDelegate.value
                onSwitchRollPicker(isRollOpenDelegate.value)

                eventListener?.invoke("to_days")
            }
        }

        // The roller's starting year position is looked up from the month shown in the grid, not
        // from the pending header values.
        val indexOfYear = years.indexOf(currentMonthDelegate.value.year)
        val listMonthsString = months.toList()
        val currentMonthString = months[currentMonthDelegate.value.monthNumber]

        // Rolling updates only the pending header values. The grid month stays unchanged until
        // apply is pressed.
        Roller(
            years,
            indexOfYear,
            listMonthsString,
            currentMonthString,
            onRoll = { year, month ->
                rollHeaderYearDelegate.value = year
                rollHeaderMonthDelegate.value = month
            },
            minTime,
            maxTime
        )

        // Cancel throws away the pending values by copying them back from the current month, then
        // closes the roller. Apply closes the roller and builds the grid month from the pending
        // year and month.
        BottomPanel {
            BottomButtons(
                onCancel = {
                    rollHeaderYearDelegate.value = currentMonthDelegate.value.year
                    rollHeaderMonthDelegate.value = currentMonthDelegate.value.monthNumber
                    // если рулетка свернута, то развернуть и наоборот
                    isRollOpenDelegate.value = !isRollOpenDelegate.value

                    eventListener?.invoke("cancel")
                },
                onApply = {
                    // если рулетка свернута, то развернуть и наоборот
                    isRollOpenDelegate.value = !isRollOpenDelegate.value
                    // Применить рулетку
                    currentMonthDelegate.value =
                        CalendarUtils.getMonth(rollHeaderYearDelegate.value, rollHeaderMonthDelegate.value)

                    eventListener?.invoke("apply_month")
                },
                open = isRollOpenDelegate.value,
                selectionVariant = selectionVariant
            )
        }
    }
}
