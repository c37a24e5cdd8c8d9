/*
 * Text sizes for dashboard tab labels.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.theme

import androidx.compose.ui.unit.sp

object DashboardTypography {
    val tabLabelSize = 12.sp
    val tabLabelLineHeight = 16.sp
}
