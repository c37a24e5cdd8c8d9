/*
 * Events the meters screen sends in: address selection, refresh, update, demo instruction, opening
 * statistics, filling a meter, and toggling multi-tariff data for a row.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain

import com.ub.smartresident.backend.models.answer.counters.MeterItem
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class CountersMetersUiEvent : UiEvent {

	class SelectedAddress(val address: String) : CountersMetersUiEvent()

	/**
	 * This is a UiEvent but not a CountersMetersUiEvent, so it is outside this sealed hierarchy.
	 */
	object RefreshLayoutSwiped : UiEvent

	object Update : CountersMetersUiEvent()

	object ShowDemoInstruction : CountersMetersUiEvent()

	class OpenStats(
		val id: String,
		val type: String,
		val value: String,
		val date: String,
		val name: String?
	) : CountersMetersUiEvent()

	class FillMeterClicked(val meterData: MeterItem) : CountersMetersUiEvent()

	class ShowMultitarifDataClicked(
		val index: Int,
		val showMultitarifData: Boolean
	) : CountersMetersUiEvent()
}
