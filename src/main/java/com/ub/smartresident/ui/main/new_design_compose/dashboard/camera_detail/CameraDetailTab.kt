package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

/**
 * Names the screen's two tabs: live view and archive playback.
 */
enum class CameraDetailTab {
    LIVE,
    ARCHIVE,
}
