package com.ub.smartresident.ui.main.new_design_compose.bid.edit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * Secondary hint text used by the bid edit sheet.
 */
internal val bidEditSecondaryTextLambda: @Composable () -> Unit = {
    Text(
        text = "Опишите, что произошло, и где это находится",
        color = SecondaryText,
        fontSize = 14.sp,
        fontFamily = DashboardFonts.CompactRegular,
        lineHeight = 20.sp,
    )
}
