/*
 * Lists the inputs the camera-list feature handles: a fresh camera list, a click on one camera, a
 * reordered tile list to persist, and a toggle of the tiles' canDrug flag.
 */
package com.ub.smartresident.ui.main.allcameras.domain

import com.ub.smartresident.ui.main.allcameras.CamerasList
import com.ub.smartresident.ui.main.allcameras.data.CameraData
import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class AllCamerasUiEvent : UiEvent {
    data class Update(val cams: CamerasList) : AllCamerasUiEvent()
    data class CameraClicked(val camera: IntercomArgumentData) : AllCamerasUiEvent()
    data class ListChange(val list: List<CameraData>) : AllCamerasUiEvent()
    object SwitchDrug : AllCamerasUiEvent()
}
