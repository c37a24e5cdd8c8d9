/*
 * Draws a horizontal strip of equal-width tabs, one for each entry in BidTab.ALL, with the tab
 * equal to selectedTab shown on a light rounded background with dark text. The row keeps no state:
 * a tap only reports the tab through onTabClick, and the caller must pass the new selectedTab back
 * for the highlight to move.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.ui.main.new_design_compose.bid.BidTab
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

@Composable
fun BidTabRow(
    selectedTab: BidTab,
    onTabClick: (BidTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arrangement.spacedBy puts 10dp gaps between the tabs, and the outer padding keeps them 20dp
    // from each screen edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        BidTab.ALL.forEach { tab ->
            val selected = tab == selectedTab
            // weight(1f) gives each tab the same width. clip comes before background so the
            // highlight takes the rounded shape. The click modifier sits before the inner padding,
            // so the padded area responds to taps as well.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(TabShape)
                    .background(if (selected) ActiveTabBackground else Color.Transparent)
                    .noRippleClickable { onTabClick(tab) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = tab.toLabel(),
                    color = if (selected) ActiveTabText else InactiveTabText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = DashboardFonts.CompactMedium,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}

/**
 * The when has no else branch, so adding a BidTab entry will not compile until a label is added
 * here.
 */
private fun BidTab.toLabel(): String {
    return when (this) {
        BidTab.CREATED -> "Созданы"
        BidTab.IN_PROGRESS -> "В работе"
        BidTab.CLOSED -> "Закрыты"
    }
}

private val ActiveTabBackground = Color(0xFFFAFAFA)
private val ActiveTabText = Color(0xFF1D2023)
/**
 * Unselected tabs have a transparent background, so this light text shows against whatever surface
 * lies behind the row.
 */
private val InactiveTabText = Color(0xFFFAFAFA)
private val TabShape = RoundedCornerShape(12.dp)
