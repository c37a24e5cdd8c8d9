/*
 * Drives the meter-readings dialog: it builds input rows from the meter passed as the screen
 * argument, checks them again on each edit and posts the entered values to the server.
 * SendMeterReadingsMapper keeps the row state between calls, so reload must run before
 * InputChanged or SendClicked use it. On send, the request runs on the IO dispatcher, and the
 * state ends as LoadComplete on success, on an error result and when the call throws.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.counters.MeterItem
import com.ub.smartresident.backend.models.query.MeterRateQuery
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.SendMeterReadingsArgument
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.data.SendMeterReadingsInputData
import com.ub.smartresident.utils.Metrica
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.models.ResultDataModel

class SendMeterReadingsFeature @Inject constructor(
    private val sendMeterReadingsMapper: SendMeterReadingsMapper,
    private val remoteRepository: RemoteDataRepository,
    private val metrica: Metrica,
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle) {

    /**
     * Read from the screen argument on every access; the argument must be a
     * SendMeterReadingsArgument or the cast throws.
     */
    private val meterItem: MeterItem
        get() = (arg as SendMeterReadingsArgument).meterItem

    override suspend fun reload() {
        // Send starts disabled until an edit leaves every row valid.
        setState(
            SendMeterReadingsUiState.Update(
                items = sendMeterReadingsMapper.map(meterItem),
                meterName = meterItem.name ?: "Unknown",
                unitName = meterItem.unit ?: "",
                isSendEnabled = false,
            )
        )
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {

            SendMeterReadingsUiEvent.Update -> {
                reload()
            }

            SendMeterReadingsUiEvent.CloseClicked -> {
                sendSingleAction(SendMeterReadingsAction.CloseScreen)
            }

            SendMeterReadingsUiEvent.SendClicked -> {

                sendSingleAction(SendMeterReadingsAction.HideKeyboard)

                setState(SendMeterReadingsUiState.Loading)

                val query = MeterRateQuery(
                    meterItem.id,
                    meterItem.type,
                    sendMeterReadingsMapper.getTarrifReadingsList(meterItem)
                )

                // withContext returns the Result from runCatching, which onSuccess passes through,
                // so onFailure below sees any exception from sendMeterRates; then only the loading
                // state ends.
                withContext(Dispatchers.IO) {
                    runCatching {
                        remoteRepository.sendMeterRates(query)
                    }.onSuccess { result ->

                        when (result) {
                            is ResultDataModel.Success -> {
                                metrica.logEvent(R.string.counter_send)

                                // Pushes true to the shared badge and dashboard streams so their
                                // subscribers learn that new readings were sent.
                                CallbackRepository.updateBadges.onNext(true)
                                CallbackRepository.updateDashboard.onNext(true)

                                sendSingleAction(
                                    SendMeterReadingsAction.ShowSuccessfulToastAndCloseScreen(
                                        R.string.send_meter_readings_sent
                                    )
                                )
                            }

                            is ResultDataModel.Error -> {
                                // Errors reuse the success action, carrying the error type's
                                // message resource instead of the sent text.
                                sendSingleAction(
                                    SendMeterReadingsAction.ShowSuccessfulToastAndCloseScreen(
                                        result.type.toastMessageResId
                                    )
                                )
                            }
                        }

                        setState(SendMeterReadingsUiState.LoadComplete)
                    }
                }.onFailure {
                    setState(SendMeterReadingsUiState.LoadComplete)
                }
            }

            is SendMeterReadingsUiEvent.InputChanged -> {

                // With no readings list or a null value the last reading is 0.0, so any number
                // from 0 up to the maximum passes.
                val mappedItems = sendMeterReadingsMapper.map(
                    newInput = event.input,
                    lastReading = meterItem.lastReadings?.get(event.index)?.value ?: 0.0,
                    index = event.index
                )

                // Example: rows "130" with no error and "" give isSendEnabled false, since a blank
                // row blocks sending even without error text.
                setState(
                    SendMeterReadingsUiState.Update(
                        items = mappedItems,
                        meterName = meterItem.name ?: "Unknown",
                        unitName = meterItem.unit ?: "",
                        isSendEnabled = mappedItems
                            .filterIsInstance<SendMeterReadingsInputData>()
                            .all { it.inputText.isNotBlank() && it.errorTextRes == null }
                    )
                )
            }
        }
    }
}
