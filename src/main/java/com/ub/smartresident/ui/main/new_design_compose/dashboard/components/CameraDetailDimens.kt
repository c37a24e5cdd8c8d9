/*
 * Fixed spacing and size values for the camera detail screen layout.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

internal object CameraDetailDimens {
    const val SectionGap = 12
    const val PlayerHeight = 220
    const val ContentHorizontalPadding = 16
}
