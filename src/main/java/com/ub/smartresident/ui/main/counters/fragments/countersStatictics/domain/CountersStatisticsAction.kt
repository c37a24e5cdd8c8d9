/*
 * One-shot actions the statistics screen reacts to: opening monthly statistics for a chosen meter,
 * or showing the demo instruction.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain

import com.ub.smartresident.backend.models.answer.counters.MeterItem

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class CountersStatisticsAction : SingleAction {
    class ShowMonthlyStatisticsScreen(val meterData: MeterItem) : SingleAction
    object ShowDemoInstruction : CountersStatisticsAction()
}
