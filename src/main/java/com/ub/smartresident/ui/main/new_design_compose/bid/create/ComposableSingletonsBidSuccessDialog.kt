/*
 * Provides the confirm-button label of the bid success dialog as one shared RowScope content
 * lambda, drawn as white text in the wide medium font.
 */
@file:Suppress("FunctionName")

package com.ub.smartresident.ui.main.new_design_compose.bid.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * Matches the styling of the error dialog's retry label: weight 700, 14sp, white.
 */
internal object ComposableSingletonsBidSuccessDialog {
    // Текст кнопки в диалоге успеха.
    val okLabel: @Composable RowScope.() -> Unit = {
        Text("Хорошо", color = Color.White, fontFamily = DashboardFonts.WideMedium, fontWeight = FontWeight.W700, fontSize = 14.sp)
    }
}
