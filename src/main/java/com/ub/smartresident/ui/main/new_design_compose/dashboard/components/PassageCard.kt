package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.data.remote.dto.PassageListItemDto
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * One guest pass of the pass list: car number, PIN or guest name, and its end date. A tap shows
 * the pass, the menu button its actions.
 */
@Composable
fun PassageCard(
    pass: PassageListItemDto,
    onViewClick: () -> Unit,
    onActionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = pass.plateNum ?: pass.pin
        ?: listOfNotNull(pass.lastName, pass.firstName).joinToString(" ")
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(DashboardShapes.cardInnerRadius16)
            .background(DashboardColors.SheetSurface)
            .noRippleClickable { onViewClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = title,
                color = DashboardColors.SheetTextPrimary,
                fontFamily = DashboardFonts.CompactMedium,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            pass.activeTo?.let {
                Text(
                    text = stringResource(R.string.dashboard_pass_active_to, it),
                    color = DashboardColors.SheetTextSecondary,
                    fontFamily = DashboardFonts.CompactRegular,
                    fontSize = 14.sp
                )
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_6dots),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable { onActionsClick() }
        )
    }
}
