/*
 * Holds four fixed label lambdas for bid-screen buttons, each built once as a RowScope composable
 * and handed out through a getter. Callers pass the returned lambda as a button's row content, so
 * each button's label text and styling is set here.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.read

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * Keeping each lambda in a val means every getter call returns the same instance, not a freshly
 * allocated lambda per recomposition.
 */
object ComposableSingletonsBidReadScreenKt {
    /**
     * The first three labels share 12sp, W700, WideMedium and 0.05sp letter spacing, so change all
     * three together to keep them matching.
     */
    private val backToBidButtonContent: @Composable (RowScope.() -> Unit) = {
                androidx.compose.material.Text(text = "ВЕРНУТЬСЯ К ЗАЯВКЕ", color = PrimaryText, fontSize = 12.sp, fontWeight = FontWeight.W700, fontFamily = DashboardFonts.WideMedium, letterSpacing = 0.05.sp)
            }

    private val withdrawButtonContent: @Composable (RowScope.() -> Unit) = {
                androidx.compose.material.Text(text = "ОТОЗВАТЬ", color = CancelTextOrange, fontSize = 12.sp, fontWeight = FontWeight.W700, fontFamily = DashboardFonts.WideMedium, letterSpacing = 0.05.sp)
            }

    private val supplementButtonContent: @Composable (RowScope.() -> Unit) = {
                androidx.compose.material.Text(text = "ДОПОЛНИТЬ", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.W700, fontFamily = DashboardFonts.WideMedium, letterSpacing = 0.05.sp)
            }

    /**
     * Only text and color are set here, so size, weight and font fall back to the ambient Material
     * text style.
     */
    private val retryButtonContent: @Composable (RowScope.() -> Unit) = {
                androidx.compose.material.Text(text = "Повторить", color = DashboardColors.SheetTextPrimary)
            }

    fun getBackToBidButtonContent(): @Composable (RowScope.() -> Unit) {
        return backToBidButtonContent
    }

    fun getWithdrawButtonContent(): @Composable (RowScope.() -> Unit) {
        return withdrawButtonContent
    }

    fun getSupplementButtonContent(): @Composable (RowScope.() -> Unit) {
        return supplementButtonContent
    }

    fun getRetryButtonContent(): @Composable (RowScope.() -> Unit) {
        return retryButtonContent
    }
}
