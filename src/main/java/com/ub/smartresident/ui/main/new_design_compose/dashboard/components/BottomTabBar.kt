/*
 * Draws a bottom navigation bar: a thin divider, a row of equally weighted tab cells, and a spacer
 * sized to the system navigation bar inset. Each cell shows an icon and a label, and animates
 * their shared color between the active and inactive theme colors according to the tab's isActive
 * flag. The bar keeps no selection state of its own. It only reports the tapped index through
 * onTabClick, so the caller must pass tabs with updated isActive values for the highlight to move.
 * Label text comes from tabLabels by position and falls back to each tab's own label.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardTypography
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

@Composable
fun BottomTabBar(
    tabs: List<TabItem>,
    tabLabels: List<String> = emptyList(),
    onTabClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DashboardColors.TabBarBg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
                .height(0.5.dp),
            color = DashboardColors.SkeletonBorder,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Labels are matched by index. With three tabs and two labels, getOrElse gives the
            // third cell its tab.label, and the default empty list uses tab.label for every cell.
            // weight(1f) splits the width left after the 32dp gaps equally among the cells.
            tabs.forEachIndexed { index, tab ->
                TabItemView(
                    tab = tab,
                    label = tabLabels.getOrElse(index) { tab.label },
                    onClick = { onTabClick(index) },
                    modifier = Modifier.weight(1f),
                )
            }
        }

        // The spacer has no height of its own, so navigationBarsPadding makes it exactly the
        // system bar inset. This keeps the tab row above that bar while the background color still
        // fills the area beneath it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
        )
    }
}

@Composable
private fun TabItemView(
    tab: TabItem,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The color animates whenever isActive flips, and the same value tints both the icon and the
    // text, so the two always change together.
    val color by animateColorAsState(
        if (tab.isActive) DashboardColors.TabActiveText else DashboardColors.TabInactiveText,
        label = "tabColor",
    )
    // The font family and, below, the font weight both switch on isActive, giving active tabs the
    // medium style.
    val fontFamily = if (tab.isActive) DashboardFonts.CompactMedium else DashboardFonts.CompactRegular

    // The whole cell, icon and label together, is the tap target.
    Column(
        modifier = modifier.noRippleClickable(onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription reuses the label, so accessibility services announce the same text
        // that is shown.
        Icon(
            painter = painterResource(tab.iconRes),
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
        Text(
            text = label,
            fontFamily = fontFamily,
            fontWeight = if (tab.isActive) FontWeight.Medium else FontWeight.Normal,
            fontSize = DashboardTypography.tabLabelSize,
            lineHeight = DashboardTypography.tabLabelLineHeight,
            color = color,
            textAlign = TextAlign.Center,
        )
    }
}
