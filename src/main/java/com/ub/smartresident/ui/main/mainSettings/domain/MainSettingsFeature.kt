/*
 * Builds the state of a settings screen from the resident's cameras, intercoms and elevators and
 * from a locally saved list of favorites. reload reads the favorites, fetches the three device
 * lists together and marks each device as checked when its id is a saved favorite. It then emits
 * the full device list, followed by either a no-connection placeholder or a favorites summary
 * built by update. handleEvent re-runs reload on an Update event; otherwise it adds or removes one
 * favorite under a mutex, saves the list and rebuilds the summary. The device lists are kept in
 * fields so that update can match favorites against them.
 */
package com.ub.smartresident.ui.main.mainSettings.domain

import com.ub.smartresident.backend.models.domofon.intercom.CameraNetModel
import com.ub.smartresident.backend.models.domofon.intercom.IntercomNetModel
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.main.bidNew.data.BidNoInternetData
import com.ub.smartresident.ui.main.mainSettings.adapter.CameraSettingsAdapter
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsCameraData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsCamerasData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsContainerData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsElevatorData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsElevatorsData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsEmptyData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsIntercomData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsIntercomsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.models.SettingsCheckedItems

class MainSettingsFeature(
    private val localRepository: LocalDataRepository,
    private val intercomRepository: IntercomRepository,
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle), CoroutineScope {

    /**
     * Saved favorites as last read or written. Their ids are matched against a camera's serverId,
     * but against an intercom's or elevator's id.
     */
    var settingsCheckedItems: List<SettingsCheckedItems> = listOf()
    /**
     * Filled only by a successful reload, with null responses replaced by empty lists. Until then,
     * update finds no matches.
     */
    var cameras: List<CameraNetModel> = listOf()
    var intercoms: List<IntercomNetModel> = listOf()
    var elevators: List<IntercomNetModel> = listOf()

    /**
     * The adapter is given handleEventAsync, so each camera-row event reaches handleEvent in a new
     * coroutine.
     */
    val cameraAdapter: CameraSettingsAdapter = CameraSettingsAdapter(::handleEventAsync)

    /**
     * Coroutines that handleEventAsync starts run on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Held only around the add and delete branches of handleEvent. reload does not take it.
     */
    private val eventMutex = Mutex()

    // Events coming from the camera adapter are handled asynchronously in this scope
    fun handleEventAsync(event: UiEvent) {
        // Each adapter event starts its own coroutine on the IO dispatcher; handleEvent applies
        // favorite changes one at a time.
        launch {
            handleEvent(event)
        }
    }

    override suspend fun reload() {
        // Read before the network calls so that the checked flags below reflect what is stored.
        settingsCheckedItems = localRepository.getSettingsList()

        withContext(Dispatchers.IO) {
            // All three requests share one runCatching, so if any of them throws, the whole screen
            // shows the no-internet placeholder.
            kotlin.runCatching {
                return@runCatching Triple(
                    intercomRepository.getCameras(),
                    intercomRepository.getIntercomsFromBackend(),
                    intercomRepository.getElevatorsFromBackend()
                )
            }.onSuccess { responseCamera ->
                cameras = responseCamera.first.cameras ?: listOf()
                intercoms = responseCamera.second.intercoms ?: listOf()
                elevators = responseCamera.third.intercoms ?: listOf()

                // A camera counts as checked when its serverId is among the favorite ids. For
                // example, favorites [5, 9] and a camera with serverId 5 give true.
                val cameraData =
                    responseCamera.first.cameras?.map {
                        MainSettingsCameraData(
                            it,
                            settingsCheckedItems.map { it.id }.contains(it.serverId)
                        )
                    }
                        ?: listOf()
                val intercomData =
                    responseCamera.second.intercoms?.map {
                        MainSettingsIntercomData(
                            it,
                            settingsCheckedItems.map { it.id }.contains(it.id)
                        )
                    }
                        ?: listOf()
                val elevatorData =
                    responseCamera.third.intercoms?.map {
                        MainSettingsElevatorData(
                            it,
                            settingsCheckedItems.map { it.id }.contains(it.id)
                        )
                    }
                        ?: listOf()

                val result = listOf<IItemType>(
                    MainSettingsCamerasData(cameraData, cameraAdapter),
                    MainSettingsIntercomsData(intercomData),
                    MainSettingsElevatorsData(elevatorData)
                )
                // The full list is emitted first. If all three lists are empty, it is immediately
                // replaced by the placeholder, so a reply with no devices looks the same as a
                // failed load.
                setState(MainSettingsUiState.Update(result))
                if (cameras.isEmpty() && intercoms.isEmpty() && elevators.isEmpty()) {
                    setState(MainSettingsUiState.Update(listOf(BidNoInternetData())))
                } else {
                    update()
                }
            }.onFailure {
                setState(MainSettingsUiState.Update(listOf(BidNoInternetData())))
            }
        }
    }

    override suspend fun handleEvent(event: UiEvent) {

        // A refresh skips the mutex and refetches everything.
        if (event is MainSettingsUiEvent.Update) {
            reload()
            return
        }

        // Camera rows post through handleEventAsync (IO), intercom and elevator rows through the view
        // model (main), so the read-modify-write of the favorites runs under one lock.
        eventMutex.withLock {
        if (event is MainSettingsUiEvent.DeleteFromFavorite) {
            val settingsCheckedItems: MutableList<SettingsCheckedItems> =
                settingsCheckedItems.toMutableList()
            // Removes every entry with that id. If the id is absent, the saved list is unchanged.
            // The list is saved before the field is replaced.
            localRepository.saveSettingsList(settingsCheckedItems.filter { it.id != event.item.id })
            this.settingsCheckedItems = settingsCheckedItems.filter { it.id != event.item.id }
            update()
        } else if (event is MainSettingsUiEvent.AddToFavorite) {
            val item = event.item
            val settingsCheckedItems: MutableList<SettingsCheckedItems> =
                settingsCheckedItems.filter { it.id != item.id }.toMutableList()
            settingsCheckedItems.add(item)
            localRepository.saveSettingsList(settingsCheckedItems)
            this.settingsCheckedItems = settingsCheckedItems
            update()
        }
        }
    }

    private fun update() {
        val result = mutableListOf<MainSettingsData>()
        // The output follows the order of the favorites. A favorite with no matching device is
        // skipped. A favorite whose id matches a camera, an intercom and an elevator adds three
        // rows.
        settingsCheckedItems.forEach { item ->
            val camera = cameras.firstOrNull { it.serverId == item.id }
            val intercom = intercoms.firstOrNull { it.id == item.id }
            val elevator = elevators.firstOrNull { it.id == item.id }
            if (camera != null) {
                result.add(MainSettingsData(camera, null, item))
            }
            if (intercom != null) {
                result.add(MainSettingsData(null, intercom, item))
            }
            if (elevator != null) {
                result.add(MainSettingsData(null, elevator, item))
            }
        }
        // After the rows are built, the field is re-read from storage, so later calls use what the
        // repository returns.
        settingsCheckedItems = localRepository.getSettingsList()
        // An empty result becomes a single empty-state item. Otherwise all rows go into one
        // container item.
        if (result.isEmpty()) {
            setState(MainSettingsUiState.UpdateSettings(listOf(MainSettingsEmptyData())))
        } else {
            setState(
                MainSettingsUiState.UpdateSettings(
                    listOf(
                        MainSettingsContainerData(
                            result.toList()
                        )
                    )
                )
            )
        }
    }

}
