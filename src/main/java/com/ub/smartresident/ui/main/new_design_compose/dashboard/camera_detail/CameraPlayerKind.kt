/*
 * Lists three player kinds: RTSP, ZENTARIX and NONE.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

enum class CameraPlayerKind {
    RTSP,
    ZENTARIX,
    NONE,
}
