/*
 * Detects taps on the scale button and drops them through an empty onTap, so a tap there triggers
 * no action.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object CameraArchiveTimelineScaleButtonTapHandler : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { })
    }
}
