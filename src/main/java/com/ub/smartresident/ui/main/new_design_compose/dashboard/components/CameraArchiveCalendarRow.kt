/*
 * Draws a scrollable strip of archive days, with a calendar icon cell after the last day. The
 * selected day arrives as epoch millis and becomes a LocalDate in the device's default zone. That
 * date highlights the matching cell, and whenever the days or the selected date change, the row
 * scrolls to that cell. Tapping a selectable, unselected day sends that day's dayStartMillis to
 * onDateSelected, and tapping the icon calls onCalendarClick.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ArchiveCalendarDay
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

private val TextPrimaryWhite = Color(0xFFFAFAFA)
private val TextSecondaryGray = Color(0xFF969FA8)
private val TextDisabledGray = Color(0xFF626C77)
private val AccentRed = Color(0xFFFF0032)

/**
 * The row and the icon cell share this height, so the icon sits on the same bottom line as the day
 * cells, which are bottom-aligned.
 */
private val CalendarRowHeight = 80.dp
private val CellWidth = 44.dp

@Composable
fun CameraArchiveCalendarRow(
    days: List<ArchiveCalendarDay>,
    selectedDayMillis: Long,
    onDateSelected: (Long) -> Unit,
    onCalendarClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The zone is read once and kept for as long as this composable stays in the composition.
    val zone = remember { DateTimeZone.getDefault() }
    // Any millis value within a day maps to the same LocalDate, so it selects that day's cell.
    val selectedDate = remember(selectedDayMillis) {
        LocalDate(selectedDayMillis, zone)
    }
    val listState = rememberLazyListState()
    // LaunchedEffect compares its keys with equals. A new millis value on the same date gives an
    // equal LocalDate, so the effect does not restart and the row does not scroll again.
    LaunchedEffect(days, selectedDate) {
        // Indices line up with the LazyRow because the day items come first. On duplicate dates,
        // the first match wins.
        val listIndex = days.indexOfFirst { it.date == selectedDate }
        if (listIndex >= 0) {
            // Targets the selected day itself; does nothing when
            // the selected date is not in days.
            listState.animateScrollToItem(listIndex)
        }
    }

    LazyRow(
        modifier = modifier.height(CalendarRowHeight),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // LazyRow keys must be unique, so two days with the same dayStartMillis would make the
        // list throw.
        items(
            items = days,
            key = { it.dayStartMillis }
        ) { day ->
            ArchiveDayCell(
                day = day,
                selected = day.date == selectedDate,
                onClick = { onDateSelected(day.dayStartMillis) }
            )
        }
        // The icon is appended after every day, so it never shifts the day indices the scroll
        // uses.
        item { CalendarIconCell(onClick = onCalendarClick) }
    }
}

@Composable
private fun CalendarIconCell(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .width(CellWidth)
            .height(CalendarRowHeight),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only the 28dp image responds to taps, not the full cell width.
        Image(
            painter = painterResource(R.drawable.ic_event_calendar),
            contentDescription = "Календарь",
            modifier = Modifier
                .padding(bottom = 8.dp)
                .size(28.dp)
                .noRippleClickable(onClick),
            colorFilter = ColorFilter.tint(TextPrimaryWhite)
        )
    }
}

@Composable
private fun ArchiveDayCell(
    day: ArchiveCalendarDay,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The alpha fades the whole column, month and weekday labels included. A non-selectable day is
    // 0.3 even if it has an archive, a selectable day with an archive is 1, and a selectable day
    // without one is 0.5.
    val cellAlpha = when {
        !day.isSelectable -> 0.3f
        day.hasArchive -> 1f
        else -> 0.5f
    }

    Column(
        modifier = Modifier
            .width(CellWidth)
            .alpha(cellAlpha),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box keeps its 16dp even when no month label is shown, so every cell has the same
        // height.
        Box(
            modifier = Modifier
                .height(16.dp)
                .padding(bottom = 2.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            if (day.showMonthLabel) {
                Text(
                    text = day.monthLabel,
                    color = TextSecondaryGray,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1, textAlign = TextAlign.Center,
                )
            }
        }

        Text(
            text = day.weekdayLabel,
            color = TextSecondaryGray,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal, textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 4.dp)
        )

        // A selected day has a red background only if it is also today, and white otherwise.
        val backgroundColor = when {
            selected && day.isToday -> AccentRed
            selected -> Color.White
            else -> Color.Transparent
        }
        // Branch order decides: a non-selected today is red even when not selectable, and the 0.3
        // alpha then dims it.
        val textColor = when {
            selected && day.isToday -> Color.White
            selected -> Color.Black
            day.isToday -> AccentRed
            !day.isSelectable -> TextDisabledGray
            day.hasArchive -> TextPrimaryWhite
            else -> TextDisabledGray
        }

        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .then(
                    if (day.isSelectable && !selected) {
                        Modifier.noRippleClickable(onClick)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = day.dayOfMonth.toString(),
                color = textColor,
                fontSize = 15.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
