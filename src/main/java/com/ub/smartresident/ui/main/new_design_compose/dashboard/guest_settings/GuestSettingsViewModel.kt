/*
 * Drives the guest-access screen: it loads the selected flat's guest-waiting mode, the flat list
 * and whether the pin service is on, lets the user switch that mode, and creates and shares
 * temporary guest passes. Every public action is an Orbit intent that reads the current state,
 * replaces it with a copy through reduce, and reaches the screen through side effects for toasts,
 * sharing and closing. The flat id is read from the repository's selected flat on each call, so
 * selectFlat changes the repository before calling loadSettings. Reads and writes of the mode go
 * through DashboardApi, while the flat list, services and pass creation go through
 * DashboardRepository.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.model.GuestSettingsType
import com.ub.smartresident.data.remote.api.DashboardApi
import com.ub.smartresident.data.remote.dto.GuestSettingsDto
import com.ub.smartresident.data.remote.dto.PassageTypeV2Enum
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.utils.getDateLong
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

@HiltViewModel
class GuestSettingsViewModel @Inject constructor(
    private val api: DashboardApi,
    private val repository: DashboardRepository,
) : ViewModel(), ContainerHost<GuestSettingsState, GuestSettingsSideEffect> {

    /**
     * Starts from GuestSettingsState's defaults; nothing is fetched until loadSettings runs.
     */
    override val container: Container<GuestSettingsState, GuestSettingsSideEffect> =
        container(GuestSettingsState())

    fun loadSettings() = intent {
        val partId = repository.getSelectedFlat()?.part?.id
        // With no selected flat, loading ends with an error and no request is made.
        if (partId.isNullOrBlank()) {
            reduce {
                state.copy(
                    isLoading = false,
                    error = "Квартира не выбрана",
                )
            }
            return@intent
        }
        val flat = repository.getSelectedFlat()
        // Uses the short address and falls back to the full one when the short one is null or
        // blank.
        val currentAddress = flat?.building?.address?.let { address ->
            address.shortAddress?.takeIf { it.isNotBlank() } ?: address.fullAddress
        }
        // If listing flats fails, the selector is left empty and the load goes on.
        val flats = runCatching {
            repository.getAllFlatsForSelection()
        }.getOrDefault(emptyList())
        // Flat details appear before the network calls finish; isLoading stays true until the
        // settings request ends.
        reduce {
            state.copy(
                isLoading = true,
                error = null,
                flatAddress = currentAddress,
                allFlats = flats,
                selectedFlat = flat,
            )
        }

        // If the service lookup fails, the set is empty and the pin service counts as disabled.
        val services = runCatching {
            repository.getAvailableServices(partId)
        }.getOrDefault(emptySet())
        val isPinServiceEnabled = services.contains("pin_service")
        // State changes only when the flag flips. Turning it off also resets the target to GUEST
        // and the method to AUTO, as setPinServiceEnabled does, so createPass then builds a PIN
        // pass.
        if (state.isPinServiceEnabled != isPinServiceEnabled) {
            reduce {
                if (isPinServiceEnabled) {
                    state.copy(isPinServiceEnabled = true)
                } else {
                    state.copy(
                        isPinServiceEnabled = false,
                        selectedTarget = GuestPassTarget.GUEST,
                        selectedOpenMethod = GuestPassOpenMethod.AUTO,
                    )
                }
            }
        }

        try {
            val response = api.getGuestSettings(partId)
            if (response.isSuccessful) {
                val dto = response.body()
                // A null body passes null to fromApiValue, so the mode becomes whatever that
                // mapper returns for null.
                val type = GuestSettingsType.fromApiValue(dto?.waitGuests)
                val endDate = dto?.waitGuestsEnd

                reduce {
                    state.copy(
                        isLoading = false,
                        selectedType = type,
                        durationEndText = formatDurationEnd(endDate),
                    )
                }
            } else {
                // Any unsuccessful HTTP status shows the connectivity message, not the status
                // code.
                reduce {
                    state.copy(
                        isLoading = false,
                        error = "Ошибка, отсутствует интернет соединение",
                    )
                }
            }
        } catch (e: Exception) {
            // An exception shows its own message, or a generic load error when it has none.
            Timber.w(e, "loadSettings failed")
            reduce {
                state.copy(
                    isLoading = false,
                    error = e.message ?: "Ошибка загрузки",
                )
            }
        }
    }

    fun setPinServiceEnabled(enabled: Boolean) = intent {
        reduce {
            if (enabled) {
                state.copy(isPinServiceEnabled = true)
            } else {
                state.copy(
                    isPinServiceEnabled = false,
                    selectedTarget = GuestPassTarget.GUEST,
                    selectedOpenMethod = GuestPassOpenMethod.AUTO,
                )
            }
        }
    }

    fun selectTarget(target: GuestPassTarget) = intent {
        reduce { state.copy(selectedTarget = target) }
    }

    fun onCarNumberChange(value: String) = intent {
        reduce { state.copy(carNumber = value, carNumberError = null) }
    }

    fun selectOpenMethod(method: GuestPassOpenMethod) = intent {
        reduce { state.copy(selectedOpenMethod = method) }
    }

    fun selectDuration(duration: GuestPassDuration) = intent {
        reduce { state.copy(selectedDuration = duration) }
    }

    fun createPass() = intent {
        // The car number is checked before the isSaving guard, so a blank number shows the field
        // error even while a save is running.
        if (state.selectedTarget == GuestPassTarget.CAR && state.carNumber.isBlank()) {
            reduce { state.copy(carNumberError = "Введите номер автомобиля") }
            return@intent
        }
        if (state.isSaving) return@intent
        val partId = repository.getSelectedFlat()?.part?.id
        if (partId.isNullOrBlank()) {
            postSideEffect(GuestSettingsSideEffect.ShowToast("Квартира не выбрана"))
            return@intent
        }

        // A CAR target gives CAR. A GUEST target gives QR only for QR_CODE; every other method,
        // AUTO included, gives PIN.
        val passageType = when (state.selectedTarget) {
            GuestPassTarget.CAR -> PassageTypeV2Enum.CAR
            GuestPassTarget.GUEST -> when (state.selectedOpenMethod) {
                GuestPassOpenMethod.QR_CODE -> PassageTypeV2Enum.QR
                else -> PassageTypeV2Enum.PIN
            }
        }
        val hours = when (state.selectedDuration) {
            GuestPassDuration.HOUR_1 -> 1
            GuestPassDuration.HOUR_6 -> 6
            GuestPassDuration.HOUR_12 -> 12
        }

        reduce { state.copy(isSaving = true) }
        // The plate is sent only for CAR passes; for other types it is null, even if a number was
        // typed.
        repository.createPassage(
            flatId = partId,
            type = passageType,
            vehiclePlateNum = if (passageType == PassageTypeV2Enum.CAR) state.carNumber else null,
            durationHours = hours,
        ).onSuccess { result ->
            reduce {
                // The end text comes from the pass's timeTo and is later reused by
                // shareCreatedPass.
                state.copy(
                    isSaving = false,
                    createdPass = result,
                    createdPassEndText = formatDurationEnd(result.timeTo),
                )
            }
        }.onFailure {
            // A failure only raises isCreateError, which dismissCreateError clears.
            reduce {
                state.copy(
                    isSaving = false,
                    isCreateError = true,
                )
            }
        }
    }

    fun selectType(type: GuestSettingsType) = intent {
        if (state.isSaving) return@intent
        val partId = repository.getSelectedFlat()?.part?.id
        if (partId.isNullOrBlank()) {
            postSideEffect(GuestSettingsSideEffect.ShowToast("Квартира не выбрана"))
            return@intent
        }

        // The old values are kept so the optimistic change below can be undone if the save fails.
        val previousType = state.selectedType
        val previousEndText = state.durationEndText
        // The new mode shows at once, and the old end time is cleared because it belonged to the
        // previous mode.
        reduce { state.copy(selectedType = type, durationEndText = null) }
        reduce { state.copy(isSaving = true) }
        try {
            val response = api.updateGuestSettings(
                partId,
                GuestSettingsDto(waitGuests = type.apiValue),
            )
            // On success the end time comes from the response; with a null body formatDurationEnd
            // gets null and no end text is shown.
            if (response.isSuccessful) {
                val dto = response.body()
                reduce {
                    state.copy(
                        isSaving = false,
                        durationEndText = formatDurationEnd(dto?.waitGuestsEnd),
                    )
                }
                postSideEffect(GuestSettingsSideEffect.ShowToast("Настройки сохранены"))
            } else {
                // Rollback restores the mode and end text that were shown before the tap.
                reduce { state.copy(isSaving = false, selectedType = previousType, durationEndText = previousEndText) }
                postSideEffect(GuestSettingsSideEffect.ShowToast("Не удалось сохранить"))
            }
        } catch (e: Exception) {
            Timber.w(e, "selectType failed")
            reduce { state.copy(isSaving = false, selectedType = previousType, durationEndText = previousEndText) }
            postSideEffect(GuestSettingsSideEffect.ShowToast("Ошибка сети"))
        }
    }

    fun onBackClick() = intent {
        postSideEffect(GuestSettingsSideEffect.Close)
    }

    fun selectFlat(partId: String) = intent {
        // Ignored while a load is running. After the repository switch, loadSettings reads the new
        // flat id.
        if (state.isLoading) return@intent
        repository.selectFlat(partId)
        loadSettings()
    }

    fun dismissCreateError() = intent {
        reduce { state.copy(isCreateError = false) }
    }

    fun dismissCreatedPass() = intent {
        reduce {
            state.copy(
                createdPass = null,
                createdPassEndText = null,
            )
        }
    }

    fun shareCreatedPass() = intent {
        val pass = state.createdPass ?: return@intent
        val address = repository.getSelectedFlat()?.building?.address?.fullAddress
        // The wording is chosen in order: a PIN wins over a plate, and the QR text is used only
        // when both are blank.
        val baseText = when {
            !pass.pin.isNullOrBlank() ->
                "Код ${pass.pin} добавлен в базу. Гость введёт его на панели домофона."

            !pass.vehiclePlateNum.isNullOrBlank() ->
                "Номер ${pass.vehiclePlateNum} добавлен в базу. Охрана пропустит машину на территорию."

            else ->
                "QR-код добавлен в базу. Гость покажет его камере домофона."
        }
        // For example, an end text of "до 14:30 05.03" is appended inside the validity sentence;
        // with no end text, nothing is added.
        val expiredText = state.createdPassEndText?.let { " Пропуск действует $it." }.orEmpty()
        // A null or blank address adds nothing.
        val addressText = address?.takeIf { it.isNotBlank() }?.let { " Адрес: $it" }.orEmpty()
        postSideEffect(GuestSettingsSideEffect.SharePass(baseText + expiredText + addressText))
    }

    private fun formatDurationEnd(isoDate: String?): String? {
        if (isoDate.isNullOrBlank()) return null
        // A trailing Z is removed before getDateLong parses the string.
        val time = getDateLong(isoDate.removeSuffix("Z"))
        // A result of zero or less counts as unparsable and gives no text.
        if (time <= 0L) return null
        // The time zone is the device default; Locale.US keeps the digits ASCII. A time of 14:30
        // on 5 March becomes "до 14:30 05.03".
        val formatter = SimpleDateFormat("HH:mm dd.MM", Locale.US)
        return "до ${formatter.format(Date(time))}"
    }
}
