/*
 * Enumerates two camera player display modes: Embedded and Fullscreen.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

enum class CameraPlayerDisplayMode {
    Embedded,
    Fullscreen
}
