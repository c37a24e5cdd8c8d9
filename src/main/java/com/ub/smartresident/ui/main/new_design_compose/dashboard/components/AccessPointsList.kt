/*
 * Renders the dashboard's access points as a vertical column of cards, plus a text message for
 * when there are none. The list picks a card type for each item: an item with a non-blank preview
 * URL gets a tall card with a camera image above a wide open button, and any other item gets a
 * single-row card with a square lock button. The list works out an opening flag for each item from
 * the set of ids currently opening. In both card types that flag swaps the lock icon for a spinner
 * and removes the click handler, so taps do nothing until the id leaves the set. The list also
 * asks for the next page through onLoadMore, keyed on the last item's id.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ub.smartresident.R
import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * Items are placed in a plain Column, not a lazy list, so every item is composed on each pass no
 * matter how many there are or whether they are on screen.
 */
@Composable
fun AccessPointsList(
    items: List<AccessPointItem>,
    onOpenClick: (AccessPointItem) -> Unit,
    onLoadMore: () -> Unit,
    canLoadMore: Boolean,
    openingAccessPointIds: Set<String>,
    onCameraPreviewClick: (String) -> Unit = {},
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The key on item.id ties each card's remembered state, such as the cached image request,
        // to its item rather than to its position when items are added or reordered.
        items.forEach { item ->
            key(item.id) {
                val isOpening = item.id in openingAccessPointIds
                // The card type depends only on previewUrl: null, empty or whitespace-only values
                // such as "  " give the compact card with no camera action.
                if (!item.previewUrl.isNullOrBlank()) {
                    // A null cameraId is passed to onCameraPreviewClick as an empty string, so
                    // that callback receives a value even for items without a camera.
                    AccessPointPreviewCard(
                        item = item,
                        isOpening = isOpening,
                        onOpenClick = { onOpenClick(item) },
                        onCameraPreviewClick = { onCameraPreviewClick(item.cameraId ?: "") }
                    )
                } else {
                    DoorCompactCard(
                        name = item.name,
                        isOpening = isOpening,
                        onOpenClick = { onOpenClick(item) }
                    )
                }
            }
        }

        // The effect starts as soon as this branch is composed, whether or not the end of the list
        // is visible. Because it is keyed on the last id, appending a page that changes the last
        // id from "a10" to "a20" calls onLoadMore again, while recompositions with the same last
        // id do not. If canLoadMore turns false and then true again, the effect leaves and
        // re-enters composition and runs again even with the same last id.
        if (canLoadMore && items.isNotEmpty()) {
            LaunchedEffect(items.last().id) {
                onLoadMore()
            }
        }
    }
}

/**
 * The fixed 174dp height adds up exactly: 4dp padding + 118dp image + 4dp spacing + 44dp button +
 * 4dp padding.
 */
@Composable
fun AccessPointPreviewCard(
    item: AccessPointItem,
    isOpening: Boolean,
    onOpenClick: () -> Unit,
    onCameraPreviewClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // The request is rebuilt only when previewUrl changes, so recompositions for other reasons,
    // such as the opening flag flipping, reuse it rather than starting a new load.
    val imageRequest = remember(item.previewUrl) {
        ImageRequest.Builder(context)
            .data(item.previewUrl)
            .crossfade(true)
            .build()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(174.dp)
            .clip(DashboardShapes.cardOuterRadius20)
            .border(
                width = 1.dp,
                color = DashboardColors.AccessPointCardStroke,
                shape = DashboardShapes.cardOuterRadius20
            )
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping the image area calls the camera preview callback. The open action is reachable
        // only through the wide button below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(118.dp)
                .clip(DashboardShapes.cardInnerRadius16)
                .noRippleClickable { onCameraPreviewClick() },
            contentAlignment = Alignment.TopStart
        ) {
            // The same camera drawable fills in while loading, when the load fails, and when the
            // data is null, so the card never shows an empty frame.
            AsyncImage(
                model = imageRequest,
                contentDescription = item.name,
                modifier = Modifier
                    .fillMaxSize()
                    .background(DashboardColors.AccessPointCardPlaceholder),
                placeholder = painterResource(R.drawable.ic_camera_empty),
                error = painterResource(R.drawable.ic_camera_empty),
                fallback = painterResource(R.drawable.ic_camera_empty),
                contentScale = ContentScale.Crop
            )
            // This overlay comes after the image in the Box, so it is drawn over the image and
            // under the icon and name that follow.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DashboardColors.AccessPointCardOverlay)
            )
            // SpaceBetween pins the icon to the top of the preview and pushes the name, up to two
            // lines, to the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_access_point),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = item.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = DashboardColors.AccessPointCardText,
                    fontFamily = DashboardFonts.CompactRegular,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }

        AccessPointOpenWideButton(
            onClick = onOpenClick,
            isOpening = isOpening
        )
    }
}

/**
 * The 52dp row is the 44dp button plus 4dp padding on each side. Unlike the preview card, it has
 * no camera action.
 */
@Composable
fun DoorCompactCard(
    name: String,
    isOpening: Boolean,
    onOpenClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(DashboardShapes.cardOuterRadius20)
            .border(
                width = 1.dp,
                color = DashboardColors.AccessPointCardStroke,
                shape = DashboardShapes.cardOuterRadius20
            )
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name block all the width left after the 44dp button and the 8dp
        // gap.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(44.dp)
                .clip(DashboardShapes.cardInnerRadius16)
                .background(DashboardColors.AccessPointCardOverlay)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_access_point),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = DashboardColors.AccessPointCardText,
                fontFamily = DashboardFonts.CompactRegular,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // While isOpening is true the bare Modifier is chained instead of the click handler, so
        // the button shows a spinner and ignores taps.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(DashboardShapes.buttonRadius16)
                .background(DashboardColors.AccessPointButtonBackground)
                .then(
                    if (!isOpening) {
                        Modifier.noRippleClickable(onOpenClick)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            if (isOpening) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                    color = DashboardColors.AccessPointButtonIconTint
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_lock_32dp),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(DashboardColors.AccessPointButtonIconTint)
                )
            }
        }
    }
}

/**
 * Works the same way as the compact card's lock button, but spans the full width and keeps the
 * label visible while the spinner is shown.
 */
@Composable
private fun AccessPointOpenWideButton(
    onClick: () -> Unit,
    isOpening: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(DashboardShapes.buttonRadius16)
            .background(DashboardColors.AccessPointButtonBackground)
            .then(
                if (!isOpening) {
                    Modifier.noRippleClickable(onClick)
                } else {
                    Modifier
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isOpening) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                strokeWidth = 2.dp,
                color = DashboardColors.AccessPointButtonIconTint
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_lock_32dp),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(DashboardColors.AccessPointButtonIconTint)
            )
        }
        Text(
            text = stringResource(R.string.dashboard_open_button),
            modifier = Modifier.padding(start = 8.dp),
            color = DashboardColors.AccessPointButtonText,
            fontFamily = DashboardFonts.WideMedium,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * A non-null title is shown as given; only a null title falls back to the default "not found"
 * string resource.
 */
@Composable
fun AccessPointsEmptyState(
    modifier: Modifier = Modifier,
    title: String? = null
) {
    Text(
        text = title ?: stringResource(R.string.dashboard_access_points_not_found),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        color = DashboardColors.EquipmentTabInactiveText,
        fontFamily = DashboardFonts.CompactRegular,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )
}
