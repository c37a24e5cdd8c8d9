/*
 * One-shot actions for the meters screen: open a meter's statistics with its id, type, value, date
 * and name, show the demo instruction, or show a dialog for one meter.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain

import com.ub.smartresident.backend.models.answer.counters.MeterItem
import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class CountersMetersAction : SingleAction {
	class OpenStats(
		val id: String,
		val type: String,
		val value: String,
		val date: String,
		val name: String
	) : CountersMetersAction()

	object ShowDemoInstruction : CountersMetersAction()

	class ShowMeterDialog(val meterData: MeterItem) : CountersMetersAction()
}
