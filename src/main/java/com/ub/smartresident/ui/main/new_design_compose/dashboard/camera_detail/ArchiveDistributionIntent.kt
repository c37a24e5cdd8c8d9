/*
 * Holds the inputs of an archive-distribution update and, when invoked with an Orbit intent
 * context, passes them unchanged to CameraDetailViewModel.applyArchiveDistribution, returning the
 * state it builds.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import kotlin.jvm.internal.Ref
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Ref.ObjectRef is a shared mutable holder, so the set it holds is read at invocation, not at
 * construction.
 */
internal class ArchiveDistributionIntent(
    private val result: CameraArchiveDistributionLoader.Result,
    private val ref: Ref.ObjectRef<Set<Int>>,
    private val archiveStartMillis: Long,
    private val list: List<*>,
    private val archiveEndMillis: Long,
) : (IntentContext<CameraDetailState>) -> CameraDetailState {
    override fun invoke(intent: IntentContext<CameraDetailState>): CameraDetailState {
        return CameraDetailViewModel.applyArchiveDistribution(
            result,
            ref,
            archiveStartMillis,
            list,
            archiveEndMillis,
            intent,
        )
    }
}
