/*
 * Wraps caller content in a modal bottom sheet that lists the playback speeds in ARCHIVE_SPEEDS
 * and marks the current one with a check icon. The caller owns visibility: the visible flag drives
 * the sheet open or shut, and a swipe-away or the close button reports back through onDismiss.
 * Tapping a row only passes its speed to onSpeedSelected and leaves the sheet open, so any closing
 * after a choice is up to the caller.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * The sheet shows these values in this order, one row each; a currentSpeed missing from the list
 * leaves every row unchecked.
 */
val ARCHIVE_SPEEDS = listOf(1, 2, 4, 8)

@Composable
fun SpeedSelectorBottomSheet(
    visible: Boolean,
    currentSpeed: Int,
    onSpeedSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // When the sheet is about to become Hidden, onDismiss fires so the caller can set visible to
    // false. Returning true means no state change is ever blocked.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) onDismiss()
            true
        }
    )

    // Keyed on visible, so it reruns only when the flag flips. The isVisible checks skip calling
    // show() on an already shown sheet or hide() on an already hidden one.
    LaunchedEffect(visible) {
        if (visible && !sheetState.isVisible) {
            sheetState.show()
        } else if (!visible && sheetState.isVisible) {
            sheetState.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        sheetBackgroundColor = DashboardColors.SheetBackground,
        sheetContent = {
            SpeedSheetContent(
                currentSpeed = currentSpeed,
                onSpeedSelected = onSpeedSelected,
                onCloseClick = onDismiss
            )
        },
        content = content
    )
}

@Composable
private fun SpeedSheetContent(
    currentSpeed: Int,
    onSpeedSelected: (Int) -> Unit,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SheetHeader(
            title = "Скорость видео",
            onCloseClick = onCloseClick
        )

        // Each row's label is the speed number followed by a fixed suffix character. For example,
        // with currentSpeed 4 only the third row is checked, and tapping the first row passes 1.
        ARCHIVE_SPEEDS.forEach { speed ->
            SpeedOptionRow(
                label = "${speed}\u0445",
                isSelected = speed == currentSpeed,
                onClick = { onSpeedSelected(speed) }
            )
        }
    }
}

@Composable
private fun SpeedOptionRow(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // indication = null removes the press ripple. The remembered interaction source keeps the same
    // instance across recompositions. The whole 52 dp-high row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = DashboardColors.ContactLabelColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.W400,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 24.sp
        )
        if (isSelected) {
            // Color.Unspecified keeps the drawable's own colours instead of applying a tint.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_red),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
    }
}
