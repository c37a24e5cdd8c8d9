/*
 * Turns the screen argument into list rows and publishes them as state. The initial reload and an
 * Update event run the same path: cast arg, map its readings and meter type through the mapper,
 * then set an Update state holding the rows.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.CounterMonthlyStatisticsCommonArgument
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState

class CounterMonthlyStatisticsCommonFeature @Inject constructor(
    private val mapper: CounterMonthlyStatisticsMapper
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {
    override suspend fun reload() {
        // The cast throws ClassCastException if arg is any other type.
        val arg = arg as CounterMonthlyStatisticsCommonArgument

        val newItems = mapper.map(arg.rateDataList, arg.meterType)
        setState(CounterMonthlyStatisticsCommonUiState.Update(newItems))
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            CounterMonthlyStatisticsCommonUiEvent.Update -> reload()
        }
    }
}
