/*
 * Draws a row of tabs that scrolls sideways, with one text tab for each key in the given list. The
 * tab whose key equals the selected key is shown in the active colour, and every other tab uses
 * the inactive colour. Tapping a tab only reports its key through the callback. The row keeps no
 * selection of its own, so the caller must pass a new selected key for the highlight to move.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.ui.main.new_design_compose.dashboard.EquipmentTab
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

@Composable
fun EquipmentTabsRow(
    tabs: List<String>,
    selectedTab: String,
    onTabClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wide tab sets can scroll sideways, and remembering the scroll state keeps the offset across
    // recompositions. The top padding is zero, so the tabs sit right below whatever is drawn above
    // the row.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each tab animates its own colour when the selection changes. If two tabs share a key,
        // both are highlighted. An empty list draws an empty padded row.
        tabs.forEach { tab ->
            val color by animateColorAsState(
                targetValue = if (tab == selectedTab) DashboardColors.EquipmentTabActiveText else DashboardColors.EquipmentTabInactiveText,
                label = "equipmentTabText"
            )
            // Falls back to the raw tab key when no string resource is known for it
            val displayName = EquipmentTab.displayNameRes(tab)?.let { stringResource(it) } ?: tab
            Text(
                text = displayName,
                color = color,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DashboardFonts.WideMedium,
                modifier = Modifier
                    .noRippleClickable {
                        // The raw key is reported rather than the shown text, so the callback's
                        // value can be compared directly with selectedTab.
                        onTabClick(tab)
                    }
                    .padding(vertical = 2.dp),
            )
        }
    }

}
