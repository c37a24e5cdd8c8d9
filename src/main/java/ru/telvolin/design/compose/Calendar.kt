package ru.telvolin.design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.CalendarUtils.toCalendarMonth
import ru.telvolin.design.compose.CalendarUtils.toFormattedString
import ru.telvolin.design.compose.calendar.R
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonTypeState
import ru.telvolin.design.compose.model.CalendarMonth
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant
import ru.telvolin.design.compose.roll.RollPicker

/**
 * The calendar drawn by CalendarComposeView: it keeps the shown month and the roller state and
 * hands them to CalendarColumnContent.
 */
@Composable
internal fun Calendar(
    selectionVariant: SelectionVariant,
    periodInfo: PeriodInfo,
    inactiveDays: InactiveDays,
    from: Long,
    to: Long,
    minTime: Long,
    maxTime: Long,
    onFromSelected: (Long) -> Unit,
    onToSelected: (Long) -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit,
    onRollPickerToggle: (Boolean) -> Unit,
    insetMarkedDp: Int,
    onEvent: ((String) -> Unit)?
) {
    val startMonth = from.toCalendarMonth()
    val currentMonth = remember { mutableStateOf(startMonth) }
    val isRollOpen = remember { mutableStateOf(false) }
    val rollHeaderYear = remember { mutableStateOf(startMonth.year) }
    val rollHeaderMonth = remember { mutableStateOf(startMonth.monthNumber) }
    val isRollOpenState by isRollOpen

    CalendarColumnContent(
        inactiveDays = inactiveDays,
        from = from,
        to = to,
        minTime = minTime,
        maxTime = maxTime,
        selectionVariant = selectionVariant,
        onFromChanged = onFromSelected,
        onToChanged = onToSelected,
        insetMarked = insetMarkedDp,
        months = stringArrayResource(R.array.mts_calendar_months),
        onSwitchRollPicker = onRollPickerToggle,
        eventListener = onEvent,
        currentMonthDelegate = currentMonth,
        isRollOpenDelegate = isRollOpen,
        rollHeaderYearDelegate = rollHeaderYear,
        rollHeaderMonthDelegate = rollHeaderMonth,
        periodInfo = periodInfo,
        onReset = onReset,
        onConfirmClick = onApply,
        years = CalendarUtils.getYears(minTime, maxTime).filterNotNull().toTypedArray()
    )(isRollOpenState)
}

/**
 * The calendar in the form that screens outside the design system call: picked dates go to
 * onChooseDate and onChooseFinishDate, apply to select and then onDateSelected, reset to onCancel.
 */
@Composable
fun Calendar(
    inactiveDays: InactiveDays,
    minAvailableDate: Long,
    maxAvailableDate: Long,
    variant: SelectionVariant,
    periodInfo: PeriodInfo,
    fromTime: Long,
    toTime: Long,
    onChooseDate: (Long) -> Unit,
    onChooseFinishDate: (Long) -> Unit,
    onDateSelected: () -> Unit,
    select: () -> Unit,
    onCancel: () -> Unit
) = Calendar(
    selectionVariant = variant,
    periodInfo = periodInfo,
    inactiveDays = inactiveDays,
    from = fromTime,
    to = toTime,
    minTime = minAvailableDate,
    maxTime = maxAvailableDate,
    onFromSelected = onChooseDate,
    onToSelected = onChooseFinishDate,
    onApply = { select(); onDateSelected() },
    onReset = onCancel,
    onRollPickerToggle = { },
    insetMarkedDp = 0,
    onEvent = null
)

/** Sets the roller header (this year and the given month state) to the given month. */
internal fun MutableState<Int>.setUpRollHeader(monthState: MutableState<Int>, month: CalendarMonth) {
    value = month.year
    monthState.value = month.monthNumber
}

@Composable
internal fun Header(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        content = content
    )
}

@Composable
internal fun YearSelectionPanel(monthText: String, yearText: String, onClick: () -> Unit) {
    Text(
        text = "$monthText $yearText",
        modifier = Modifier.clickable(onClick = onClick),
        color = DesignSystemTheme.colors.textPrimary
    )
}

@Composable
internal fun MonthSwitchButtons(onPrev: () -> Unit, onNext: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = "<", modifier = Modifier.clickable(onClick = onPrev), color = DesignSystemTheme.colors.textPrimary)
        Text(text = ">", modifier = Modifier.clickable(onClick = onNext), color = DesignSystemTheme.colors.textPrimary)
    }
}

/** The weekday row and the day grid of one month. */
@Composable
internal fun CalendarBody(
    monthData: CalendarMonth,
    inactiveDays: InactiveDays,
    currentSelectedFrom: Long,
    currentSelectedTo: Long,
    startDateMillis: Long,
    endDateMillis: Long,
    onDayClick: (Long) -> Unit,
    alphaInnerSpiral: Int
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            stringArrayResource(R.array.mts_calendar_days_of_week).forEach { dayName ->
                Text(
                    text = dayName,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    color = DesignSystemTheme.colors.textSecondary
                )
            }
        }
        monthData.weeks.value.forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                week.forEachIndexed { index, day ->
                    Box(
                        modifier = Modifier.weight(1f).aspectRatio(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        if (day != NO_VALUE) {
                            Day(
                                day = day,
                                marked = CalendarUtils.dayIsMarked(day, currentSelectedFrom) ||
                                    CalendarUtils.dayIsMarked(day, currentSelectedTo),
                                inRange = CalendarUtils.dayInRange(day, currentSelectedFrom, currentSelectedTo),
                                active = !CalendarUtils.isInactiveDay(index, day, inactiveDays) &&
                                    (day in startDateMillis..endDateMillis ||
                                        CalendarUtils.isSameDay(day, startDateMillis) ||
                                        CalendarUtils.isSameDay(day, endDateMillis)),
                                inset = alphaInnerSpiral,
                                onDayClick = onDayClick
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Day(day: Long, marked: Boolean, inRange: Boolean, active: Boolean, inset: Int, onDayClick: (Long) -> Unit) {
    val colors = DesignSystemTheme.colors
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (inRange) colors.backgroundActiveSoft else colors.backgroundModal)
            .padding(inset.dp)
            .background(if (marked) colors.controlsPrimaryActive else colors.backgroundModal, CircleShape)
            .clickable { onDayClick(day) },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = day.toFormattedString("d"),
            color = when {
                marked -> colors.textInverted
                active -> colors.textPrimary
                else -> colors.textTertiary
            }
        )
    }
}

@Composable
internal fun BottomPanel(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

/** The chosen period: its start and end dates, or its count of days. */
@Composable
internal fun BottomPanelWithSelectedDates(from: Long, to: Long, periodInfo: PeriodInfo, inactiveDays: InactiveDays) {
    val text = when (periodInfo) {
        PeriodInfo.START_AND_END -> listOf(from, to).filter { it != NO_VALUE }
            .joinToString(" – ") { it.toFormattedString() }
        PeriodInfo.DAYS_COUNT ->
            stringResource(R.string.calendar_days_count, CalendarUtils.calculateDaysCount(from, to, inactiveDays))
    }
    Text(text = text, color = DesignSystemTheme.colors.textPrimary)
}

/**
 * Cancel/apply under the roller; reset/apply under the day grid, where apply waits for a start date.
 */
@Composable
internal fun BottomButtons(
    onCancel: () -> Unit,
    onApply: () -> Unit,
    open: Boolean,
    selectionVariant: SelectionVariant,
    hasFrom: Boolean = true
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        if (open || selectionVariant == SelectionVariant.PERIOD) {
            Button(
                text = stringResource(if (open) R.string.cancel else R.string.mts_modal_select_reset),
                onClick = onCancel,
                heightState = ButtonHeightState.LARGE,
                buttonTypeState = ButtonTypeState.SECONDARY,
                modifier = Modifier.weight(1f)
            )
        }
        Button(
            text = stringResource(R.string.mts_modal_select_apply),
            onClick = onApply,
            heightState = ButtonHeightState.LARGE,
            buttonTypeState = ButtonTypeState.PRIMARY,
            modifier = Modifier.weight(1f),
            enabled = open || hasFrom
        )
    }
}

/**
 * Month and year rollers; onRoll gets the year and the 0-based month as they turn. Years past
 * the range's bounds are not offered, as getYears gives only the years between minTime and maxTime.
 */
@Composable
internal fun Roller(
    years: Array<Int>,
    indexOfYear: Int,
    months: List<String>,
    currentMonth: String,
    onRoll: (year: Int, month: Int) -> Unit,
    minTime: Long,
    maxTime: Long
) {
    val year = remember { mutableStateOf(years.getOrElse(indexOfYear) { minTime.toCalendarMonth().year }) }
    val month = remember { mutableStateOf(months.indexOf(currentMonth).coerceAtLeast(0)) }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        RollPicker(
            items = months.toTypedArray(),
            index = month.value,
            onValueChange = {
                month.value = months.indexOf(it)
                onRoll(year.value, month.value)
            }
        )
        RollPicker(
            items = years,
            index = indexOfYear.coerceIn(0, (years.size - 1).coerceAtLeast(0)),
            onValueChange = {
                year.value = it
                onRoll(year.value, month.value)
            }
        )
    }
}
