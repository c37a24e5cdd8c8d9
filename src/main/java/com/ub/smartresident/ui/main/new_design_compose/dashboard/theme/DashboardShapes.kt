/*
 * Shared rounded shapes for dashboard cards, buttons, skeleton placeholders and bottom sheets,
 * with the corner radius in the name where one is given.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object DashboardShapes {
    val cardOuterRadius20 = RoundedCornerShape(20.dp)
    val cardInnerRadius16 = RoundedCornerShape(16.dp)
    val cardRadius12 = RoundedCornerShape(12.dp)
    val buttonRadius12 = RoundedCornerShape(12.dp)
    val buttonRadius16 = RoundedCornerShape(16.dp)
    /**
     * The corner size is 50 percent, so square sizes become a circle and wider ones a pill.
     */
    val circle = RoundedCornerShape(50)
    val storyCardRadius = RoundedCornerShape(20.dp)
    val skeletonRadius4 = RoundedCornerShape(4.dp)
    val sheetShape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
}
