/*
 * Holds one precomputed archive calendar cell: its date, start-of-day millis, labels and archive,
 * today and selectable flags.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.joda.time.LocalDate

data class ArchiveCalendarDay(
    val date: LocalDate,
    val dayStartMillis: Long,
    val dayOfMonth: Int,
    val weekdayLabel: String,
    val monthLabel: String,
    val showMonthLabel: Boolean,
    val hasArchive: Boolean,
    val isToday: Boolean,
    val isSelectable: Boolean
)
