/*
 * Answers a record-video tap only by posting a ShowMessage side effect saying the feature is
 * coming soon; state is never reduced.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CameraDetailState, CameraDetailSideEffect>.recordVideoClick() {
    postSideEffect(CameraDetailSideEffect.ShowMessage("Запись видео скоро будет доступна"))
}
