package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * Covers a camera player whose stream failed, with a short message in its middle.
 */
@Composable
fun PlayerErrorOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(DashboardColors.CameraCardOverlay),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.toast_video_player_unavailable),
            color = DashboardColors.CameraCardText,
            fontFamily = DashboardFonts.CompactRegular,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
