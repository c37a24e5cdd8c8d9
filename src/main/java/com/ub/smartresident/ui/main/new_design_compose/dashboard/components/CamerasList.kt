package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ub.smartresident.R
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/** The cameras tab: one [CameraCard] a camera, asking for the next page once the last one is shown. */
@Composable
fun CamerasList(
    cameras: List<CameraItem>,
    onCameraClick: (CameraItem) -> Unit,
    onLoadMore: () -> Unit,
    canLoadMore: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        cameras.forEach { camera ->
            key(camera.id) {
                CameraCard(data = camera, onClick = { onCameraClick(camera) })
            }
        }
        if (canLoadMore && cameras.isNotEmpty()) {
            LaunchedEffect(cameras.last().id) {
                onLoadMore()
            }
        }
    }
}

/** A camera's preview with its name; a tap opens the camera. */
@Composable
fun CameraCard(
    data: CameraItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(174.dp)
            .clip(DashboardShapes.cardOuterRadius20)
            .border(1.dp, DashboardColors.CameraCardStroke, DashboardShapes.cardOuterRadius20)
            .noRippleClickable { onClick() }
    ) {
        AsyncImage(
            model = data.previewUrl,
            contentDescription = data.name,
            modifier = Modifier
                .fillMaxSize()
                .background(DashboardColors.CameraCardPlaceholder),
            placeholder = painterResource(R.drawable.ic_camera_empty),
            error = painterResource(R.drawable.ic_camera_empty),
            fallback = painterResource(R.drawable.ic_camera_empty),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DashboardColors.CameraCardOverlay)
        )
        Text(
            text = data.name,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(12.dp),
            color = DashboardColors.CameraCardText,
            fontFamily = DashboardFonts.CompactRegular,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/** Shown on the cameras tab when the flat has no cameras. */
@Composable
fun CamerasEmptyState(modifier: Modifier = Modifier) {
    AccessPointsEmptyState(
        modifier = modifier,
        title = stringResource(R.string.dashboard_cameras_not_found)
    )
}
