/*
 * Turns statistics screen events either into a load of meters or into a one-shot action. Update
 * and swipe both run reload, which needs a selected flat id and publishes Idle. It then asks the
 * remote repository for that flat's meters on the IO dispatcher. The result is one Update state
 * holding mapped meter rows, an empty-list row, or an error row. A thrown exception gives
 * LoadComplete instead. Meter clicks and demo requests are passed on as single actions without
 * loading anything.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain

import com.ub.smartresident.backend.models.answer.counters.CountersListAnswer
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.data.CountersStatisticsStubData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.models.ResultDataModel

class CountersStatisticsFeature @Inject constructor(
    private val countersStatisticsMapper: CountersStatisticsMapper,
    private val remoteRepository: RemoteDataRepository,
    private val localRepository: LocalDataRepository
): Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {
    /**
     * Blocks overlapping loads: while set, Update and swipe events do nothing. A Success or
     * Error result, or a thrown exception, clears it.
     */
    private var isLoading = false

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is CountersStatisticsUiEvent.Update -> reload()

            is CountersStatisticsUiEvent.RefreshLayoutSwiped -> reload()

            is CountersStatisticsUiEvent.StatisticsClicked -> sendSingleAction(CountersStatisticsAction.ShowMonthlyStatisticsScreen(event.meterData))

            is CountersStatisticsUiEvent.ShowDemoInstruction -> sendSingleAction(CountersStatisticsAction.ShowDemoInstruction)

            else -> return
        }
    }

    /**
     * Nothing happens when no flat is selected or its id is null, or when a load is already
     * running. A second swipe during a request is dropped, not queued.
     */
    override suspend fun reload() {
        localRepository.getSelectedFlat()?.id?.let { flatId ->
            if (!isLoading) {
                // The flag is set before the suspension in withContext, so an event handled while
                // the request is pending fails the check above.
                isLoading = true
                // Idle is published ahead of the request, so observers get a state change before
                // any result arrives.
                setState(CountersStatisticsUiState.Idle)
                withContext(Dispatchers.IO) {
                    // Any exception thrown inside runCatching ends the load with LoadComplete.
                    flatId.let { flatIdNotNull ->
                        runCatching {
                            when (val answer = remoteRepository.meterList(flatIdNotNull)) {
                                is ResultDataModel.Success -> {
                                    // The flag is cleared before the cast below. If data is not a
                                    // CountersListAnswer, the cast throws and getOrElse publishes
                                    // LoadComplete.
                                    isLoading = false
                                    (answer.data as CountersListAnswer).items?.run {
                                        // Example: three meters in the answer give one Update with
                                        // three statistics rows in response order.
                                        if (isNotEmpty()) {
                                            setState(
                                                CountersStatisticsUiState.Update(
                                                    countersStatisticsMapper.map(
                                                        this
                                                    )
                                                )
                                            )
                                        } else {
                                            // An empty list is treated the same as a null items
                                            // field. Companies with status "DEMO" get the demo
                                            // empty row, and all others get the stub row.
                                            setState(
                                                CountersStatisticsUiState.Update(
                                                    if (
                                                        localRepository.getSelectedFlat()?.company?.status == "DEMO"
                                                    ) {
                                                        countersStatisticsMapper.emptyDataDemo()
                                                    } else {
                                                        emptyStub()
                                                    }
                                                )
                                            )
                                        }
                                    } ?: run {
                                        // A null items field takes the same path as an empty list.
                                        setState(
                                            CountersStatisticsUiState.Update(
                                                if (
                                                    localRepository.getSelectedFlat()?.company?.status == "DEMO"
                                                ) {
                                                    countersStatisticsMapper.emptyDataDemo()
                                                } else {
                                                    emptyStub()
                                                }
                                            )
                                        )
                                    }
                                }

                                is ResultDataModel.Error -> {
                                    isLoading = false
                                    // The error row gets the error type together with the Update
                                    // event, which is the event that starts reload here.
                                    setState(
                                        CountersStatisticsUiState.Update(
                                            listOf(
                                                ErrorData(
                                                    answer.type, CountersStatisticsUiEvent.Update
                                                )
                                            )
                                        )
                                    )
                                }
                            }

                        }.getOrElse {
                            // Any exception from the request, the cast or the mapping ends the
                            // load here with LoadComplete, not an Update.
                            isLoading = false
                            setState(CountersStatisticsUiState.LoadComplete)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new single-element list holding a stub with its default value.
     */
    private fun emptyStub() = listOf<IItemType>(CountersStatisticsStubData())
}
