/*
 * Defines the one-shot action the camera-list feature emits to open a camera, carrying that
 * camera's argument data.
 */
package com.ub.smartresident.ui.main.allcameras.domain

import com.ub.smartresident.ui.main.intercomNew.IntercomArgumentData

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class AllCamerasAction : SingleAction {
    data class OpenCamera(val camera: IntercomArgumentData) : AllCamerasAction()
}
