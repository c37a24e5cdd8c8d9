/*
 * Immutable call settings screen state: the selected call type (GSM by default), loading and
 * saving flags, and an optional error message.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings

import com.ub.smartresident.data.model.CallSettingsType

data class CallSettingsState(
    val selectedType: CallSettingsType = CallSettingsType.GSM,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null
)
