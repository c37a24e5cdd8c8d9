/*
 * Loads the call type from the server and lets the user change it, keeping the result in Orbit
 * state and sending toasts and back navigation as side effects. `loadSettings` sets `isLoading`,
 * maps the response's type through `CallSettingsType.fromApiValue` and stores it. `selectType`
 * shows the new type before the request and restores the previous one if saving fails. Both
 * intents write to SharedPreferences only after a successful response.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.model.CallSettingsType
import com.ub.smartresident.data.remote.api.DashboardApi
import com.ub.smartresident.data.remote.dto.CallSettingsDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/**
 * ViewModel настроек типа звонка.
 *
 * Тип загружается с сервера; последний полученный или сохранённый тип также записывается в SharedPreferences.
 */
@HiltViewModel
class CallSettingsViewModel @Inject constructor(
    private val api: DashboardApi,
    @ApplicationContext private val appContext: Context
) : ViewModel(), ContainerHost<CallSettingsState, CallSettingsSideEffect> {

    /**
     * Starts from a default `CallSettingsState`, and every intent below reduces from the current
     * value.
     */
    override val container = container<CallSettingsState, CallSettingsSideEffect>(CallSettingsState())

    /** Загрузить текущий тип с сервера. */
    fun loadSettings() = intent {
        // Clearing error here keeps an earlier failure from showing during a retry.
        reduce { state.copy(isLoading = true, error = null) }
        try {
            val response = api.getCallSettings()
            if (response.isSuccessful) {
                // A missing body passes null to `fromApiValue`, and whatever type it returns is
                // both stored and shown.
                val type = CallSettingsType.fromApiValue(response.body()?.type)
                saveTypeToPrefs(type)
                reduce { state.copy(selectedType = type, isLoading = false) }
            } else {
                // For example, a 404 response sets the error to the message text followed by 404.
                reduce { state.copy(isLoading = false, error = "Ошибка ${response.code()}") }
            }
        } catch (e: Exception) {
            Timber.w(e, "loadSettings failed")
            // Exceptions without a message fall back to the generic load-error text.
            reduce { state.copy(isLoading = false, error = e.message ?: "Ошибка загрузки") }
        }
    }

    /** Выбрать тип звонка и сохранить настройки на сервере. */
    fun selectType(type: CallSettingsType) = intent {
        // Captured before the optimistic change so both failure branches can roll the selection
        // back.
        val previousType = state.selectedType
        reduce { state.copy(selectedType = type) }
        reduce { state.copy(isSaving = true) }
        try {
            val response = api.updateCallSettings(CallSettingsDto(type = type.apiValue))
            if (response.isSuccessful) {
                saveTypeToPrefs(type)
                reduce { state.copy(isSaving = false) }
                postSideEffect(CallSettingsSideEffect.ShowToast("Настройки сохранены"))
            } else {
                // SharedPreferences are left untouched here, so they keep the last successfully
                // saved type.
                reduce { state.copy(selectedType = previousType, isSaving = false) }
                postSideEffect(CallSettingsSideEffect.ShowToast("Не удалось сохранить"))
            }
        } catch (e: Exception) {
            Timber.w(e, "selectType failed")
            reduce { state.copy(selectedType = previousType, isSaving = false) }
            postSideEffect(CallSettingsSideEffect.ShowToast("Ошибка сети"))
        }
    }

    private fun saveTypeToPrefs(type: CallSettingsType) {
        // `apply()` writes in the background; the "type" key in the "call_settings" file holds
        // `apiValue`.
        appContext.getSharedPreferences("call_settings", Context.MODE_PRIVATE)
            .edit()
            .putString("type", type.apiValue)
            .apply()
    }

    /**
     * Only emits `GoBack`; the collector of side effects performs the navigation.
     */
    fun onBackClick() = intent {
        postSideEffect(CallSettingsSideEffect.GoBack)
    }
}
