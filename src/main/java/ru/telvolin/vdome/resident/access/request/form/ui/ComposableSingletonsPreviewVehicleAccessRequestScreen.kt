/*
 * Builds four fixed composable lambdas. Three of them render VehicleAccessRequestScreen with a
 * hand-built UiState.Idle, and one renders DateRangePicker on its own. Every callback passed in is
 * an empty lambda, so typing, toggles and clicks in these renders change no state, and the form
 * stays exactly as it was built. The properties are declared without initializers and assigned
 * once in init, as Kotlin requires for a val.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.compose.runtime.Composable
import ru.telvolin.vdome.resident.access.model.DateRange

object ComposableSingletonsPreviewVehicleAccessRequestScreen {
    /**
     * Each property holds a lambda, not a rendered result, so the screen is built anew whenever
     * the lambda is invoked inside a composition.
     */
    internal val idleFormPreview: @Composable () -> Unit
    internal val filledFormPreview: @Composable () -> Unit
    internal val dateRangeVisiblePreview: @Composable () -> Unit
    internal val dateRangePickerPreview: @Composable () -> Unit

    /**
     * Every val above must be assigned exactly once here; leaving one out, or assigning one twice,
     * is a compile error.
     */
    init {
        // Empty plate with no error, hasDate false and the range panel hidden; of the three screen
        // states, this is the only one with a non-empty commentValue.
        idleFormPreview = {
            VehicleAccessRequestScreen(
                uiState = UiState.Idle(
                    licensePlateState = UiState.Idle.License(
                        hasError = false,
                        licensePlateNumber = ""
                    ),
                    hasDate = false,
                    customDates = "",
                    dateRange = UiState.Idle.DateRange(
                        selectedStartDate = DateRange(0L, 0L),
                        selectedEndDate = DateRange(0L, 0L),
                        dateRangeStr = "21.10.22 00:00 - 21.10.22 23:59",
                        isDateRangeVisible = false
                    ),
                    commentValue = "Какой-то коммент",
                    address = "Город, ул. Примерная, д. 1, кв. 1",
                ),
                onLicenseNumberUpdate = {},
                onCustomDatesRangeUpdate = {},
                onAddCustomDatesClick = {},
                onDateRangeClose = {},
                onDateRangeApplyClick = {},
                onCommentUpdate = {},
                onOwnerToggleClick = {},
                onVisitorToggleClick = {},
                onEvictedToggleClick = {},
                onCreateClick = {},
                onTogglePeriodClick = {},
            )
        }
        // Differs from the idle state in three values: a filled plate, hasDate true and an empty
        // comment; the range stays hidden and both selected ranges are DateRange(0L, 0L).
        filledFormPreview = {
            VehicleAccessRequestScreen(
                uiState = UiState.Idle(
                    licensePlateState = UiState.Idle.License(
                        hasError = false,
                        licensePlateNumber = "Х000ХХ000"
                    ),
                    hasDate = true,
                    customDates = "",
                    dateRange = UiState.Idle.DateRange(
                        selectedStartDate = DateRange(0L, 0L),
                        selectedEndDate = DateRange(0L, 0L),
                        dateRangeStr = "21.10.22 00:00 - 21.10.22 23:59",
                        isDateRangeVisible = false
                    ),
                    commentValue = "",
                    address = "Город, ул. Примерная, д. 1, кв. 1"
                ),
                onLicenseNumberUpdate = {},
                onCustomDatesRangeUpdate = {},
                onAddCustomDatesClick = {},
                onDateRangeClose = {},
                onDateRangeApplyClick = {},
                onCommentUpdate = {},
                onOwnerToggleClick = {},
                onVisitorToggleClick = {},
                onEvictedToggleClick = {},
                onCreateClick = {},
                onTogglePeriodClick = {},
            )
        }
        // Same as the filled state except that isDateRangeVisible is true and the two selected
        // ranges have non-zero bounds; dateRangeStr is a fixed literal and is not computed from
        // those bounds, so its text need not match them.
        dateRangeVisiblePreview = {
            VehicleAccessRequestScreen(
                uiState = UiState.Idle(
                    licensePlateState = UiState.Idle.License(
                        hasError = false,
                        licensePlateNumber = "Х000ХХ000"
                    ),
                    hasDate = true,
                    customDates = "",
                    dateRange = UiState.Idle.DateRange(
                        selectedStartDate = DateRange(1670313652874L, 1670313652874L),
                        selectedEndDate = DateRange(1670313652874L, 1701870578874L),
                        dateRangeStr = "21.10.22 00:00 - 21.10.22 23:59",
                        isDateRangeVisible = true
                    ),
                    commentValue = "",
                    address = "Город, ул. Примерная, д. 1, кв. 1"
                ),
                onLicenseNumberUpdate = {},
                onCustomDatesRangeUpdate = {},
                onAddCustomDatesClick = {},
                onDateRangeClose = {},
                onDateRangeApplyClick = {},
                onCommentUpdate = {},
                onOwnerToggleClick = {},
                onVisitorToggleClick = {},
                onEvictedToggleClick = {},
                onCreateClick = {},
                onTogglePeriodClick = {},
            )
        }
        // Renders the picker alone with the same two ranges as the visible-range state, so both
        // show the same selection.
        dateRangePickerPreview = {
            DateRangePicker(
                selectedStartDate = DateRange(1670313652874L, 1670313652874L),
                selectedEndDate = DateRange(1670313652874L, 1701870578874L),
                onRangeChange = {},
                onApplyClick = {}
            )
        }
    }
}
