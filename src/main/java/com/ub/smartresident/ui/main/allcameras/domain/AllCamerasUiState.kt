/*
 * Screen state for all cameras; Update carries the complete CameraData list to render.
 */
package com.ub.smartresident.ui.main.allcameras.domain

import com.ub.smartresident.ui.main.allcameras.data.CameraData
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class AllCamerasUiState : UiState {
    data class Update(val items: List<CameraData>) : AllCamerasUiState()
}
