/*
 * Lists the states a meter-readings dialog can be in: loading, load finished, or an update with
 * list items, meter and unit names, and whether sending is enabled.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class SendMeterReadingsUiState : UiState {
	object Loading : SendMeterReadingsUiState()
	object LoadComplete : SendMeterReadingsUiState()
	data class Update(
		val items: List<IItemType>,
		val meterName: String,
		val unitName: String,
		val isSendEnabled: Boolean
	) : SendMeterReadingsUiState()
}
