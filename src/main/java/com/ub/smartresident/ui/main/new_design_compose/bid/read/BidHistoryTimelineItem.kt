package com.ub.smartresident.ui.main.new_design_compose.bid.read

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val PrimaryText = Color(0xFFFAFAFA)
internal val SecondaryText = Color(0xFF969FA8)
internal val CancelTextOrange = Color(0xFFFF8C42)
internal val StepPendingBg = Color(0x40626C77)
internal val StepDoneBg = Color(0xFF26CD58)
internal val StepActiveBg = Color(0xFF45B6FC)
internal val DividerColor = Color(0x597F8C99)

/** A history entry on the timeline: a dot, its date, text and photos. */
@Composable
internal fun BidHistoryTimelineItem(item: BidHistoryItem, onPhotoClick: (String) -> Unit) {
    Row(modifier = Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(10.dp)
                .clip(CircleShape)
                .background(if (item.isSystem || item.isBidCreated) StepDoneBg else if (item.fromCompany) StepActiveBg else StepPendingBg)
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = item.date, color = SecondaryText, fontSize = 12.sp)
            if (item.text.isNotEmpty()) Text(text = item.text, color = PrimaryText, fontSize = 14.sp)
            if (item.photoUrls.isNotEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(count = item.photoUrls.size) { index ->
                        PhotoGalleryItemContent(item.photoUrls, onPhotoClick)(this, index)
                    }
                }
            }
        }
    }
}
