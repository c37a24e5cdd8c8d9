/*
 * Posts a side effect that opens the archive calendar with its bounds and the selected day; state
 * is not changed.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.onArchiveCalendarClick() {
    val zone = DateTimeZone.getDefault()
    val today = LocalDate.now(zone)
    // Selectable range: the last 30 days, today included
    val maxAnchor = today.toDateTimeAtStartOfDay(zone).millis
    // Start of the day 29 days back: if today is the 30th, min is the 1st at midnight and max the
    // 30th at midnight.
    val minAnchor = LocalDate.now(zone).minusDays(29).toDateTimeAtStartOfDay(zone).millis
    postSideEffect(
        CameraDetailSideEffect.OpenArchiveCalendar(minAnchor, maxAnchor, state.archiveSelectedDayMillis)
    )
}
