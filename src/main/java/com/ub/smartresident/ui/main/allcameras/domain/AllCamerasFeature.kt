/*
 * Keeps the current camera tiles and turns UI events into state updates, a saved camera order and
 * open-camera actions. Update builds CameraData from incoming cameras, wiring each click to send
 * OpenCamera and stamping the current canDrug flag. SwitchDrug inverts that flag and republishes
 * the list. ListChange stores a reordered list and persists its ids. CameraClicked puts the
 * clicked id first in the saved order before opening the camera.
 */
package com.ub.smartresident.ui.main.allcameras.domain

import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.ui.main.allcameras.data.CameraData
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData

import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.vdome.core.backend.models.CameraSort

class AllCamerasFeature(private val localRepository: LocalDataRepository) : Feature<UiEvent, UiState, SingleAction>(initial = UiState.Idle) {

    private var cameraList: List<CameraData> = listOf()
    /**
     * Applied to tiles built on Update and rewritten by SwitchDrug, so a later Update keeps the
     * current mode.
     */
    var canDrugField: Boolean = false

    override suspend fun reload() {

    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is AllCamerasUiEvent.Update -> {
                // Each onClick captures its own source item, so a tile click opens that camera
                // directly without passing through CameraClicked or updating the saved order.
                cameraList =
                    event.cams.camerasList.map {
                        CameraData(
                            cameraName = it.cameraName,
                            rtspUrl = it.rtspUrl,
                            intercomId = it.intercomId,
                            isVideoEnabled = it.isVideoEnabled,
                            canUnlock = it.canUnlock,
                            id = it.id,
                            archive = it.archive,
                            watch_token = it.watch_token,
                            dist = it.dist,
                            onClick = {
                                cameraClicked(it)
                            },
                            canDrug = canDrugField,
                            imageUrl = it.imageUrl,
                        )
                    }
                setState(AllCamerasUiState.Update(cameraList))
            }
            is AllCamerasUiEvent.ListChange -> {
                cameraList = event.list
                val tempList = cameraList.map {
                    // A null id is saved as an empty-string entry.
                    CameraSort(it.id ?: "")
                }
                // Only the order is persisted here; no new state is published, since the view
                // already shows this order.
                localRepository.saveCameraList(tempList)
            }

            is AllCamerasUiEvent.SwitchDrug -> {
                // Each item's flag is inverted on its own, so [false, false] becomes [true, true];
                // canDrugField ends as the last item's new value, and on an empty list it stays
                // unchanged.
                var canDrug = false
                val temp: List<CameraData> = cameraList.map {
                    canDrugField = !it.canDrug
                    canDrug = !it.canDrug
                    it.copy(
                        canDrug = canDrug
                    )

                }

                cameraList = temp
                setState(AllCamerasUiState.Update(cameraList))
            }

            is AllCamerasUiEvent.CameraClicked -> {
                // The clicked entry goes first; distinct() then keeps the first of equal entries,
                // so if CameraSort equality compares ids, a saved [B, A, C] plus clicked A gives
                // [A, B, A, C] and then [A, B, C].
                val oldList = listOf(CameraSort(event.camera.id ?: "")) + localRepository.getCameraList()

                val resultList = oldList.distinct()
                localRepository.saveCameraList(resultList)
                sendSingleAction(AllCamerasAction.OpenCamera(event.camera))
            }
        }
    }

    private fun cameraClicked(item: IntercomArgumentData) {
        sendSingleAction(AllCamerasAction.OpenCamera(item))
    }
}
