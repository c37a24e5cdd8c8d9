/*
 * Captures a camera item, the view model, three flags, three strings and a player kind, then on
 * invocation passes them to CameraDetailViewModel.startCameraPlayback and returns the state it
 * builds.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import com.ub.smartresident.data.model.CameraItem
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Its function type matches an Orbit reduce block, so an instance can stand in for a lambda.
 */
internal class CameraPlaybackIntent(
    private val item: CameraItem,
    private val model: CameraDetailViewModel,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val firstValue: String?,
    private val secondValue: String?,
    private val thirdValue: String,
    private val kind: CameraPlayerKind,
) : (IntentContext<CameraDetailState>) -> CameraDetailState {
    override fun invoke(intent: IntentContext<CameraDetailState>): CameraDetailState {
        // Order must follow startCameraPlayback's parameters; the flags share a type, so a swap
        // still compiles.
        return CameraDetailViewModel.startCameraPlayback(
            item,
            model,
            firstFlag,
            secondFlag,
            thirdFlag,
            firstValue,
            secondValue,
            thirdValue,
            kind,
            intent,
        )
    }
}
