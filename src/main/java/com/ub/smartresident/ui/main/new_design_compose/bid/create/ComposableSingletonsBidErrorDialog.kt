/*
 * Supplies the two button labels of the bid error dialog as shared RowScope content lambdas, ready
 * for row-scoped button content. Both use the wide medium font at weight 700 and 14sp and differ
 * only in text and color.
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
 * The fields are read-only, and each lambda is built once when the object is first accessed.
 */
internal object ComposableSingletonsBidErrorDialog {
    // Текст кнопки повтора в диалоге ошибки.
    val retryLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Попробовать ещё раз",
            fontFamily = DashboardFonts.WideMedium,
            fontWeight = FontWeight.W700,
            fontSize = 14.sp,
            color = Color.White,
        )
    }

    // Текст кнопки отмены.
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отменить",
            fontFamily = DashboardFonts.WideMedium,
            fontWeight = FontWeight.W700,
            fontSize = 14.sp,
            color = Color(0xFFFAFAFA),
        )
    }
}
