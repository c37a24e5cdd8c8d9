/*
 * Names which archive player, if any, the camera detail uses.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

enum class CameraArchivePlayerKind {
    NONE,
    ZENTARIX,
    CLOUD_RTSP,
}
