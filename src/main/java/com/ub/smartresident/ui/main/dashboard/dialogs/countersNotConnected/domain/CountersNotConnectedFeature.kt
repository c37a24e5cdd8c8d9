/*
 * Drives a dialog that asks for an email when the house is not connected, or an account number
 * when it is, and then shows a success message. Screen events come in through handleEvent. Each
 * event rebuilds the item list through the shared CountersNotConnectedMapper and publishes a
 * CountersNotConnectedUiState.Update, while close and keyboard hiding go out as single actions.
 * The mode is read from the screen argument on every access. reload must run before InputChanged
 * so the mapper already holds its input item.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain

import android.util.Patterns
import com.ub.smartresident.R
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.main.dashboard.DashboardFragment
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.CountersNotConnectedArgument
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState

class CountersNotConnectedFeature @Inject constructor(
    private val countersNotConnectedMapper: CountersNotConnectedMapper,
    private val repository : LocalDataRepository
) :
    Feature<UiEvent, UiState, SingleAction>(
        UiState.Idle
    ) {
    /**
     * Falls back to false, which is email mode, when the argument is missing or of another type.
     */
    private val isHouseConnected get() = ((arg as? CountersNotConnectedArgument)?.isHouseConnected ?: false)

    override suspend fun reload() {
        // Initial state: the send button is visible but disabled until valid input arrives.
        CountersNotConnectedUiState.Update(countersNotConnectedMapper.map(isHouseConnected), false, sendTextRes, true).run(::setState)
    }

    private val sendTextRes get() = if(isHouseConnected) R.string.counters_not_connected_connect_service else R.string.counters_not_connected_send

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            CountersNotConnectedUiEvent.Update -> reload()
            CountersNotConnectedUiEvent.CloseClicked -> CountersNotConnectedAction.CloseScreen.run(::sendSingleAction)
            CountersNotConnectedUiEvent.SendClicked -> {
                // Sending sets a static flag on DashboardFragment: the house flag in email mode,
                // the counters flag in account mode.
                if (!isHouseConnected){
                    DashboardFragment.isHouseConnected = true
                } else {
                    DashboardFragment.isCountersConnected = true
                }
                // Replaces the list with the single success item; send stays enabled but is
                // hidden.
                CountersNotConnectedUiState.Update(
                    countersNotConnectedMapper.mapSuccess(isHouseConnected),
                    true,
                    sendTextRes,
                    false
                ).run(::setState)
                sendSingleAction(CountersNotConnectedAction.HideKeyboard)
            }
            is CountersNotConnectedUiEvent.InputChanged -> {
                CountersNotConnectedUiState.Update(countersNotConnectedMapper.map(event.input), isSendEnabled(event.input), sendTextRes, true).run(::setState)
            }
        }
    }

    /**
     * Account mode accepts any non-blank text; email mode also requires Android's email pattern to
     * match the whole input.
     */
    private fun isSendEnabled(input: String): Boolean {
       return if (isHouseConnected){
            input.isNotBlank()
        } else {
            input.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(input).matches()
        }
    }
}
