/*
 * Backs the pass list screen with an Orbit container: each public method runs as an intent that
 * reads the current PassListState, reduces a new copy and may post a ShareText or ShowToast side
 * effect. Loading, tab and flat switches, refresh, and successful repeat or cancel all call
 * loadPassagesInternal, which reads the selected flat from DashboardRepository, fills the flat and
 * service fields, then replaces the pass list. The isLoading, isRefreshing, isRepeating and
 * isDeleting flags make a guarded method return without work while its operation runs. Sharing,
 * repeating and cancelling act on selectedPassage, so showPassageActions must set it first.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list

import androidx.lifecycle.ViewModel
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.data.remote.dto.PassageListItemDto
import com.ub.smartresident.data.remote.dto.PassageTypeV2Enum
import com.ub.smartresident.data.repository.DashboardRepository
import com.ub.smartresident.utils.getDateLong
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class PassListViewModel @Inject constructor(
    private val repository: DashboardRepository,
) : ViewModel(), ContainerHost<PassListState, PassListSideEffect> {

    override val container = container<PassListState, PassListSideEffect>(PassListState())

    fun loadPassages() = intent {
        // A call made while a load runs is dropped, not queued.
        if (state.isLoading) return@intent
        loadPassagesInternal(state.selectedTab)
    }

    fun refreshPassages() = intent {
        if (state.isLoading || state.isRefreshing) return@intent
        reduce { state.copy(isRefreshing = true) }
        // join waits for the separately launched load intent, so isRefreshing stays true until the
        // passes arrive or the load fails.
        loadPassagesInternal(status = state.selectedTab).join()
        reduce { state.copy(isRefreshing = false) }
    }

    fun selectTab(tab: String) = intent {
        if (state.selectedTab == tab) return@intent
        // Clearing the passes and raising isLoading here keeps the previous tab's items off
        // screen; skipLoadingReduce stops the load from setting the flag again.
        reduce { state.copy(selectedTab = tab, passes = emptyList(), isLoading = true) }
        loadPassagesInternal(status = tab, skipLoadingReduce = true)
    }

    fun showPassageActions(passage: PassageListItemDto) = intent {
        reduce { state.copy(selectedPassage = passage) }
    }

    fun hidePassageActions() = intent {
        // The passage stays selected during a cancel, because cancelPassage clears it itself on
        // success.
        if (state.isDeleting) return@intent
        reduce { state.copy(selectedPassage = null) }
    }

    fun viewPassage(passage: PassageListItemDto) = intent {
        // Clearing the created pass keeps it and a viewed passage from being shown together.
        reduce { state.copy(viewedPassage = passage, createdPass = null, createdPassEndText = null) }
    }

    fun dismissViewedPassage() = intent {
        // The viewed passage stays while a repeat runs, because repeatPassage clears it on
        // success.
        if (state.isRepeating) return@intent
        reduce { state.copy(viewedPassage = null, createdPass = null, createdPassEndText = null) }
    }

    fun sharePassageText() = intent {
        val passage = state.selectedPassage ?: return@intent
        // ARCHIVED and CANCELED, in any letter case, use the archive wording instead of an end
        // time.
        val isArchived = passage.passageStatus.equals("ARCHIVED", ignoreCase = true)
                || passage.passageStatus.equals("CANCELED", ignoreCase = true)
        val duration = if (isArchived) "в архиве" else formatDurationEnd(passage.activeTo)
        val flat = repository.getSelectedFlat()
        val address = flat?.building?.address?.fullAddress

        // Branches are checked in order, so a passage with both pin and plateNum is shared as a
        // code; with no pin, plate or QR the generic sentence is used.
        val base = when {
            !passage.pin.isNullOrBlank() ->
                "Код ${passage.pin} добавлен в базу. Гость введёт его на панели домофона."
            !passage.plateNum.isNullOrBlank() ->
                "Номер ${passage.plateNum} добавлен в базу. Охрана пропустит машину на территорию."
            !passage.qr.isNullOrBlank() ->
                "QR-код добавлен в базу. Гость покажет его камере домофона."
            else -> "Пропуск добавлен в базу."
        }
        // Each optional part brings its own leading space; a null duration or a blank address adds
        // nothing.
        val durationText = duration?.let { " Пропуск действует $it." } ?: ""
        val addressText = address?.takeIf { it.isNotBlank() }?.let { " Адрес: $it" } ?: ""
        postSideEffect(PassListSideEffect.ShareText("$base$durationText$addressText"))
    }

    fun repeatPassage(durationHours: Int = 1) = intent {
        val source = state.selectedPassage ?: return@intent
        if (state.isRepeating) return@intent

        val flat = repository.getSelectedFlat()
        val partId = flat?.part?.id
        // The new pass uses the part id of the currently selected flat; without one only a toast
        // is shown and no request is sent.
        if (partId.isNullOrBlank()) {
            postSideEffect(PassListSideEffect.ShowToast("Квартира не выбрана"))
            return@intent
        }

        // Any type other than QR or CAR is repeated as a PIN pass.
        val type = when (source.type) {
            "QR" -> PassageTypeV2Enum.QR
            "CAR" -> PassageTypeV2Enum.CAR
            else -> PassageTypeV2Enum.PIN
        }
        // A plate number is sent only for CAR passes, even if another source type carried one.
        val plateNum = source.plateNum?.takeIf { type == PassageTypeV2Enum.CAR }

        reduce { state.copy(isRepeating = true) }
        repository.createPassage(
            partId,
            type,
            plateNum,
            durationHours,
        ).onSuccess { created ->
            reduce {
                // Closes the action sheet and the viewed passage and shows the created pass with
                // an end text built from its timeTo.
                state.copy(
                    isRepeating = false,
                    selectedPassage = null,
                    viewedPassage = null,
                    createdPass = created,
                    createdPassEndText = formatDurationEnd(created.timeTo),
                )
            }
            loadPassagesInternal(status = state.selectedTab)
        }.onFailure {
            Timber.w(it, "repeatPassage failed")
            // Only the busy flag resets, so the selection stays for a retry.
            reduce { state.copy(isRepeating = false) }
            postSideEffect(PassListSideEffect.ShowToast("Не удалось создать пропуск"))
        }
    }

    fun dismissCreatedPass() = intent {
        if (state.isRepeating) return@intent
        reduce { state.copy(createdPass = null, createdPassEndText = null) }
    }

    /**
     * Ignored while loading; loads the passes of the selected tab for the new flat.
     */
    fun selectFlat(partId: String) = intent {
        if (state.isLoading) return@intent
        repository.selectFlat(partId)
        loadPassagesInternal(status = state.selectedTab)
    }

    private fun formatDurationEnd(isoDate: String?): String? {
        if (isoDate.isNullOrBlank()) return null
        // A trailing Z is removed before getDateLong; a result of zero or less gives null, so no
        // end text is shown.
        val millis = getDateLong(isoDate.removeSuffix("Z"))
        if (millis <= 0) return null
        // A new formatter per call shares no SimpleDateFormat between intents; it uses the default
        // time zone, so 18:05 on 9 July becomes до 18:05 09.07.
        val timeFmt = SimpleDateFormat("HH:mm dd.MM", Locale.US)
        return "до ${timeFmt.format(Date(millis))}"
    }

    fun cancelPassage() = intent {
        val passage = state.selectedPassage ?: return@intent
        if (state.isDeleting) return@intent
        reduce { state.copy(isDeleting = true) }
        repository.deletePassage(passage.id)
            .onSuccess {
                // selectedPassage is cleared only on success, which closes the action sheet before
                // the current tab reloads.
                reduce { state.copy(isDeleting = false, selectedPassage = null) }
                postSideEffect(PassListSideEffect.ShowToast("Пропуск отменён"))
                loadPassagesInternal(status = state.selectedTab)
            }
            .onFailure {
                Timber.w(it, "cancelPassage failed")
                reduce { state.copy(isDeleting = false) }
                postSideEffect(PassListSideEffect.ShowToast("Не удалось отменить пропуск"))
            }
    }

    /**
     * Runs as its own intent, so callers continue without waiting for the load to finish. Returns
     * when no flat part id is selected, only clearing the loading flag that selectTab set.
     */
    private fun loadPassagesInternal(status: String, skipLoadingReduce: Boolean = false) = intent {
        val flat: SelectedFlat? = repository.getSelectedFlat()
        val partId = flat?.part?.id
        if (partId.isNullOrBlank()) {
            if (skipLoadingReduce) reduce { state.copy(isLoading = false) }
            return@intent
        }

        // Failures in the flat list or the service set become empty values, so the passes are
        // still fetched; an empty service set marks the service blocked.
        val flats = runCatching { repository.getAllFlatsForSelection() }.getOrDefault(emptyList())
        // shortAddress is used unless blank, else fullAddress; with no building address this stays
        // null.
        val address = flat?.building?.address?.let { a ->
            a.shortAddress.takeIf { it.isNotBlank() } ?: a.fullAddress
        }
        val services = runCatching { repository.getAvailableServices(partId) }.getOrDefault(emptySet())
        val passUnavailable = "pin_service" !in services

        if (!skipLoadingReduce) reduce { state.copy(isLoading = true) }

        // Flat fields are written before the pass request, so the header shows the selected flat
        // even when getPassages fails.
        reduce {
            state.copy(
                allFlats = flats,
                selectedFlat = flat,
                flatAddress = address,
                isServiceBlocked = passUnavailable,
            )
        }

        repository.getPassages(partId, status)
            .onSuccess { page ->
                reduce {
                    state.copy(
                        isLoading = false,
                        passes = page.content,
                    )
                }
            }
            .onFailure {
                Timber.w(it, "loadPassages failed")
                // A failed load empties the list instead of keeping stale passes, and still clears
                // isLoading.
                reduce {
                    state.copy(
                        isLoading = false,
                        passes = emptyList(),
                    )
                }
            }
    }
}
