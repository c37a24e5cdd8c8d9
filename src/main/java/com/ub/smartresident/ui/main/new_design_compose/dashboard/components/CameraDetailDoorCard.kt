/*
 * Renders a dark rounded panel listing doors, each row showing an icon, the door name and a square
 * open button. CameraDoorsSection walks the list and, for each door, works out whether it is
 * opening by looking up its id in openingDoorIds. It then passes that flag to CameraDetailDoorCard
 * along with a lambda that hands the whole item back to onOpenDoor. Neither composable holds
 * state: the caller owns the opening set and must add and remove ids so the spinner shows and taps
 * are blocked while a request runs.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDoorItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * Colors used only by this file's door panel and rows.
 */
private val DoorsCardBackground = Color(0xFF1D2023)
private val DoorItemBorder = Color(0x80BCC3D0)
private val DoorInfoBackground = Color(0x4D1D2023)
private val DoorTitleColor = Color(0xFFFAFAFA)

@Composable
fun CameraDoorsSection(
    doors: List<CameraDoorItem>,
    openingDoorIds: Set<String>,
    onOpenDoor: (CameraDoorItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The first padding is applied before clip, so the 8dp horizontal margin lies outside the
    // rounded background; the second padding insets the rows within it. An empty doors list still
    // draws the background, with only its 10dp top and bottom padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .clip(DashboardShapes.cardOuterRadius20)
            .background(DoorsCardBackground)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Opening state is a set membership test on door.id, so items sharing an id show the
        // spinner together; the click lambda captures the full item, not just its id.
        doors.forEach { door ->
            CameraDetailDoorCard(
                name = door.name,
                isOpening = openingDoorIds.contains(door.id),
                isPermanentlyOpen = door.isPermanentlyOpen,
                onOpenClick = { onOpenDoor(door) }
            )
        }
    }
}

/**
 * Stateless row whose look and clickability are fully decided by its parameters.
 */
@Composable
fun CameraDetailDoorCard(
    name: String,
    isOpening: Boolean,
    isPermanentlyOpen: Boolean,
    onOpenClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(DashboardShapes.cardOuterRadius20)
            .border(1.dp, DoorItemBorder, DashboardShapes.cardOuterRadius20)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this info area whatever width remains after the fixed 44dp button and
        // the 8dp gap.
        Row(
            modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 44.dp)
                .clip(DashboardShapes.cardInnerRadius16)
                .background(DoorInfoBackground)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_granat_door_32),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = DoorTitleColor
            )
            // weight(1f) bounds the text to the space left beside the 32dp icon, so a long name
            // wraps onto more lines instead of overflowing.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                color = DoorTitleColor,
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 20.sp
            )
        }

        // The button is dimmed to half opacity only when the door is permanently open; while
        // opening, it stays fully opaque but is still not clickable.
        Box(
            modifier = Modifier
                .alpha(if (isPermanentlyOpen) 0.5f else 1f)
                .size(44.dp)
                .clip(DashboardShapes.buttonRadius16)
                .background(DashboardColors.AccessPointButtonBackground)
                .then(
                    if (!isOpening && !isPermanentlyOpen) {
                        // The click handler is attached only when neither flag is set, so taps
                        // during an open, or on a permanently open door, never call onOpenClick.
                        Modifier.noRippleClickable(onOpenClick)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // If both flags are true, the spinner is what shows, drawn at half opacity.
            if (isOpening) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = DoorTitleColor,
                    strokeWidth = 2.dp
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
