/*
 * Holds one archive clip's start and end times in seconds.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

data class ArchiveTimeClip(
    val startTimeSec: Int,
    val endTimeSec: Int
)
