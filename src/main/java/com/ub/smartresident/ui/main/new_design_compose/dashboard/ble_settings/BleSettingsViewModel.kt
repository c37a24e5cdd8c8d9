/*
 * Keeps BLE settings screen state in an Orbit container. startObserving streams the repository's
 * BLE key for a flat into state, and setHandsFree writes the mode back and stores the key the
 * repository returns. Each startObserving call cancels the previous observation, as does
 * onCleared.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.repository.DashboardRepository
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class BleSettingsViewModel @Inject constructor(
    private val repository: DashboardRepository,
) : ViewModel(), ContainerHost<BleSettingsState, BleSettingsSideEffect> {

    override val container = container<BleSettingsState, BleSettingsSideEffect>(BleSettingsState())

    /**
     * Job of the latest startObserving intent, kept so that a restart or onCleared can cancel it.
     */
    private var observeJob: kotlinx.coroutines.Job? = null

    fun startObserving(flatIdProvider: suspend () -> String?) {
        observeJob?.cancel()
        observeJob = intent {
            // A null flat id ends the intent without observing and leaves the current key in
            // state.
            val flatId = flatIdProvider() ?: return@intent
            // Cancellation ends quietly. Other failures stop the collection with a warning, and
            // the last key stays in state.
            try {
                repository.observeBleKey(flatId).collect { key ->
                    reduce { state.copy(bleKey = key) }
                }
            } catch (_: CancellationException) {
                // Scope cancelled — normal.
            } catch (e: Exception) {
                Timber.w(e, "observeBleKey failed")
            }
        }
    }

    override fun onCleared() {
        observeJob?.cancel()
        super.onCleared()
    }

    fun setHasPermissions(has: Boolean) = intent {
        reduce { state.copy(hasPermissions = has) }
    }

    fun setHandsFree(handsFree: Boolean) = intent {
        // Needs an already observed key, whose flatId picks the flat. Without one, the call does
        // nothing.
        val key = state.bleKey ?: return@intent
        // A null result leaves state unchanged.
        val latest = repository.setBleKeyMode(key.flatId, handsFree) ?: return@intent
        reduce { state.copy(bleKey = latest) }
    }

    fun onBackClick() = intent {
        postSideEffect(BleSettingsSideEffect.GoBack)
    }
}
