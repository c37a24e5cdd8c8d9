/*
 * Loads monthly statistics for one meter and publishes them as UI states. An Update event triggers
 * reload, which reads the meter from the feature's argument and first emits an Update state with
 * the meter header and empty lists. When the meter has an id, reload then emits Loading and
 * requests rate parameters on the IO dispatcher. Success emits both lists newest first, an Error
 * result emits NetError, and a thrown exception emits the empty header state again.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.domain

import com.ub.smartresident.backend.models.answer.counters.MeterTypeEnum
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.CounterMonthlyStatisticsArgument

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.models.ResultDataModel

class CounterMonthlyStatisticsFeature(private val remoteRepository: RemoteDataRepository) :
    Feature<UiEvent, UiState, SingleAction>(
        UiState.Idle
    ) {

    /**
     * Only the Update event is acted on; any other event is ignored.
     */
    override suspend fun handleEvent(event: UiEvent) {
        if (event == CounterMonthlyStatisticsUiEvent.Update) {
            reload()
        }
    }

    override suspend fun reload() {
        // A missing or differently typed argument gives null here, so the header gets empty
        // strings and WATER_COLD, and no request is made.
        val arguments = arg as? CounterMonthlyStatisticsArgument
        val meterItem = arguments?.meterItem
        val itemToComponentId = meterItem?.id
        // Show the meter header with empty lists before the data is loaded
        setState(
            CounterMonthlyStatisticsUiState.Update(
                meterName = meterItem?.name ?: "",
                unit = meterItem?.unit ?: "",
                consumptions = listOf(),
                readings = listOf(),
                meterType = meterItem?.type ?: MeterTypeEnum.WATER_COLD
            )
        )
        if (meterItem != null && itemToComponentId != null) {
            setState(CounterMonthlyStatisticsUiState.Loading)
            withContext(Dispatchers.IO) {
                // Exceptions from the request are caught here and restore the empty meter state.
                runCatching {
                    val response = remoteRepository.counterRateParameters(itemToComponentId)
                    when (response) {
                        is ResultDataModel.Error -> {
                            setState(CounterMonthlyStatisticsUiState.NetError(error = response.type))
                        }

                        is ResultDataModel.Success -> {
                            // Sorting ascending by date and then reversing gives newest first:
                            // dates Jan, Mar, Feb become Mar, Feb, Jan. Because sortedBy is
                            // stable, entries with equal dates end up in the reverse of their
                            // response order.
                            setState(
                                CounterMonthlyStatisticsUiState.Update(
                                    meterName = meterItem.name ?: "",
                                    unit = meterItem.unit ?: "",
                                    consumptions = response.data.consumptions.sortedBy { item -> item.date }.reversed(),
                                    readings = response.data.indications.sortedBy { item -> item.date }.reversed(),
                                    meterType = meterItem.type
                                )
                            )
                        }
                    }
                }.onFailure {
                    // This runs only when the request throws, not on an Error result, so no
                    // NetError is emitted and the screen falls back to the header with empty
                    // lists.
                    setState(
                        CounterMonthlyStatisticsUiState.Update(
                            meterName = meterItem.name ?: "",
                            unit = meterItem.unit ?: "",
                            consumptions = listOf(),
                            readings = listOf(),
                            meterType = meterItem.type
                        )
                    )
                }
            }
        }
    }
}
