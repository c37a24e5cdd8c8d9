/*
 * Lists the states the request form screen renders: loading, an error message, the editable Idle
 * form, or completion.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

sealed interface UiState {
    object Loading : UiState

    data class Error(val message: String) : UiState

    /**
     * With ConsistentCopyVisibility, copy shares the internal constructor's visibility, so Idle
     * values are built and copied only inside this module.
     */
    @ConsistentCopyVisibility
    data class Idle internal constructor(
        val license: License? = null,
        val isSelfAccessRequest: Boolean,
        val phone: String? = null,
        val dateRange: DateRange,
        val comment: String? = null,
        val address: String,
        val submitEnabled: Boolean = false,
    ) : UiState {
        class License(
            val isLicenseForeign: Boolean,
            val licenseNumber: String,
        )

        /**
         * Pairs the selected range with a boundaries range and its ready-made display text.
         */
        class DateRange(
            val selection: ru.telvolin.vdome.resident.access.model.DateRange,
            val boundaries: ru.telvolin.vdome.resident.access.model.DateRange,
            val dateRangeString: String,
            val isDateBeingSelected: Boolean = false
        )
    }

    object Complete : UiState
}
