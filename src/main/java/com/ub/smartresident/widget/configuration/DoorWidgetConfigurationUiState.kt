/*
 * Holds the door list the configuration screen renders; Success is its only state.
 */
package com.ub.smartresident.widget.configuration

import com.ub.smartresident.widget.data.DoorWidgetData

sealed class DoorWidgetConfigurationUiState {

    data class Success(val items: List<DoorWidgetData>) : DoorWidgetConfigurationUiState()
}
