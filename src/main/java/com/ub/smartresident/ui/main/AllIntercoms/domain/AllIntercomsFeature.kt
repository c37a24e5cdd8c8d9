/*
 * Holds the intercom list shown on screen, saves its order and opens doors. handleEvent builds
 * IntercomData items from an Update, publishes them, saves the order on ListChange and flips
 * canDrug on SwitchDrug. Each item's callback launches openDoor, which always reports its outcome
 * to DoorOpenProgressController unless the id is null.
 */
package com.ub.smartresident.ui.main.AllIntercoms.domain

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.intercom.DoorOpenResult
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.main.AllIntercoms.data.IntercomData
import com.ub.smartresident.ui.main.allcameras.IntercomList
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.models.CameraSort
import kotlin.coroutines.CoroutineContext

class AllIntercomsFeature(
    private val localRepository: LocalDataRepository,
    private val intercomRepository: IntercomRepository
) : Feature<UiEvent, UiState, SingleAction>(UiState.Idle), CoroutineScope {

    /**
     * The list as last built, reordered or toggled. ListChange replaces it without publishing a
     * new state.
     */
    private var cameraList: List<IntercomData> = emptyList()

    /**
     * Seeds canDrug for items built by a later Update. SwitchDrug sets it from the last item
     * toggled, so an empty list leaves it unchanged.
     */
    var canDrugField: Boolean = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override suspend fun reload() {
    }

    override suspend fun handleEvent(event: UiEvent) {
        if (event is AllIntercomUiEvent.Update) {
            cameraList = event.cams.intercomList.map {
                // The callback launches openDoor on this feature's IO scope, so the caller returns
                // without waiting for the door result.
                IntercomData(it.name, it.intercomId, it.isBlocked, it.doorNumber, canDrugField) { id, doorNumber ->
                    launch { openDoor(id, doorNumber) }
                }
            }
            setState(AllIntercomUiState.Update(cameraList))
        } else if (event is AllIntercomUiEvent.ListChange) {
            cameraList = event.list
            // Only an arg that is an IntercomList with isElevators set saves to the elevators
            // list; anything else, including null, saves to the doors list.
            if ((arg as? IntercomList)?.isElevators == true)
                localRepository.saveElevatorsList(cameraList.map { CameraSort(it.intercomId ?: "") })
            else
                localRepository.saveDoorsList(cameraList.map { CameraSort(it.intercomId ?: "") })
        } else if (event is AllIntercomUiEvent.SwitchDrug) {
            cameraList = cameraList.map {
                // If items disagree on canDrug, each is inverted on its own, so a mixed list stays
                // mixed.
                canDrugField = !it.canDrug
                it.copy(canDrug = !it.canDrug)
            }
            setState(AllIntercomUiState.Update(cameraList))
        }
    }

    /**
     * A null id returns before any progress entry is completed.
     */
    private suspend fun openDoor(openedDoorId: String?, doorNumber: Int?) {
        if (openedDoorId == null) return
        val progressKey = DoorOpenProgressController.buildKey(openedDoorId, doorNumber)
        withContext(Dispatchers.IO) {
            // Starts as FAILED, so an exception from the repository still reports a failure.
            // EquipmentNoResponse maps to TIMEOUT.
            var finalResult = DoorOpenProgressController.DoorCompletionResult.FAILED
            try {
                finalResult = when (intercomRepository.openDoorWithTimeout(openedDoorId, doorNumber)) {
                    DoorOpenResult.Opened -> DoorOpenProgressController.DoorCompletionResult.OPENED
                    DoorOpenResult.OpenFailed -> DoorOpenProgressController.DoorCompletionResult.FAILED
                    DoorOpenResult.EquipmentNoResponse -> DoorOpenProgressController.DoorCompletionResult.TIMEOUT
                }
            } catch (e: Exception) {
                finalResult = DoorOpenProgressController.DoorCompletionResult.FAILED
            } finally {
                // In finally, so the entry keyed by id and door number is completed exactly once
                // on every path, including a thrown exception.
                DoorOpenProgressController.complete(progressKey, finalResult)
            }
        }
    }
}
