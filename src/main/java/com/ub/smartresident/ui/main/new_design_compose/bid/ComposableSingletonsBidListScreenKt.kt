/*
 * Keeps the bid list screen's fixed composable content as properties of one object, so each lambda
 * is built once and the same instance is handed out on every use. List pieces run in
 * LazyItemScope: a 100dp bottom spacer, and a skeleton card that takes an Int but draws the same
 * full-width 100dp card clipped to 12dp corners whatever the value, which fits index-based item
 * builders. Button labels run in RowScope, taking the place of a button's row content.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox

// Shared composable lambdas used by the bid list screen.
internal object ComposableSingletonsBidListScreenKt {

    // Bottom padding item at the end of the list
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /**
     * Fully styles its label: weight W700 at 12sp, with 16sp line height and 0.05sp letter
     * spacing, in the dashboard WideMedium font.
     */
    val createBidButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u0421\u041e\u0417\u0414\u0410\u0422\u042c \u0417\u0410\u042f\u0412\u041a\u0423",
            color = PrimaryButtonText,
            fontSize = 12.sp,
            fontWeight = FontWeight.W700,
            fontFamily = DashboardFonts.WideMedium,
            letterSpacing = 0.05.sp,
            lineHeight = 16.sp,
        )
    }

    // Placeholder card shown while bids are loading
    val skeletonItem: @Composable LazyItemScope.(Int) -> Unit = {
        SkeletonBox(
            Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clip(RoundedCornerShape(12.dp))
        )
    }

    /**
     * Sets only a colour, so size, weight and font fall back to the surrounding text style.
     */
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c",
            color = DashboardColors.SheetTextPrimary,
        )
    }
}
