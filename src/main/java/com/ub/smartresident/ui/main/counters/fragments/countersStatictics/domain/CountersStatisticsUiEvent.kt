/*
 * Events the statistics screen sends to its feature: two reload triggers, a row click carrying its
 * meter, and a demo instruction request.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain

import com.ub.smartresident.backend.models.answer.counters.MeterItem

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class CountersStatisticsUiEvent : UiEvent {
    object Update: CountersStatisticsUiEvent()
    object RefreshLayoutSwiped : CountersStatisticsUiEvent()
    class StatisticsClicked(val meterData: MeterItem) : CountersStatisticsUiEvent()
    object ShowDemoInstruction : CountersStatisticsUiEvent()
}
