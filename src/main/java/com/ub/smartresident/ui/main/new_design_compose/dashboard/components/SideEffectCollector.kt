package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailSideEffect
import kotlinx.coroutines.flow.FlowCollector

/**
 * The fullscreen player's side effects: the landscape pair hides or shows the system bars of the
 * view's activity and keeps its display on meanwhile; the others are the dashboard's to handle.
 */
internal class SideEffectCollector(private val view: View) : FlowCollector<CameraDetailSideEffect> {

    override suspend fun emit(value: CameraDetailSideEffect) {
        val activity = view.context as? Activity ?: return
        val controller = WindowCompat.getInsetsController(activity.window, view)
        when (value) {
            is CameraDetailSideEffect.RequestLandscape -> {
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                view.keepScreenOn = true
            }
            is CameraDetailSideEffect.ExitLandscape -> {
                controller.show(WindowInsetsCompat.Type.systemBars())
                view.keepScreenOn = false
            }
            else -> Unit
        }
    }
}
