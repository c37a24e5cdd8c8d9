package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * Top bar of the home and services tabs, in the layout of CompanyDropdownSkeleton: company and flat
 * (a tap picks another flat), then the notifications and call buttons.
 */
@Composable
fun DashboardToolbar(
    selectedFlat: SelectedFlat,
    onCompanyClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onCallClick: () -> Unit,
    notificationsEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable { onCompanyClick() },
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = selectedFlat.company.name,
                color = DashboardColors.ToolbarTitleText,
                fontFamily = DashboardFonts.CompactMedium,
                fontSize = 17.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = selectedFlat.part.displayName,
                color = DashboardColors.ToolbarSubtitleText,
                fontFamily = DashboardFonts.CompactRegular,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        ToolbarButton(R.drawable.ic_notification, onNotificationsClick) {
            // The badge marks notifications that wait to be read.
            if (notificationsEnabled) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(DashboardColors.ToolbarNotificationBadge)
                )
            }
        }
        ToolbarButton(R.drawable.ic_call_user, onCallClick) {}
    }
}

@Composable
private fun ToolbarButton(icon: Int, onClick: () -> Unit, badge: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(DashboardColors.ToolbarButtonBackground)
            .noRippleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        badge()
    }
}
