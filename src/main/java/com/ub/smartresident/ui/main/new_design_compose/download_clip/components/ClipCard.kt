package com.ub.smartresident.ui.main.new_design_compose.download_clip.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.data.model.VideoClip
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val CardBg = Color(0xFF1D2023)
private val PreviewBg = Color(0xFF2A2D31)
private val TextPrimary = Color(0xFFFAFAFA)
private val TextSecondary = Color(0xFF969FA8)
private val AccentRed = Color(0xFFFF0032)

/**
 * One exported clip: its preview, time range and a download action that is offered once the clip
 * is ready.
 */
@Composable
fun ClipCard(
    clip: VideoClip,
    preview: Bitmap?,
    isDownloading: Boolean,
    onDownloadClick: () -> Unit,
) {
    val format = SimpleDateFormat("dd.MM HH:mm:ss", Locale.getDefault())
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(CardBg)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(width = 96.dp, height = 54.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(PreviewBg),
        ) {
            preview?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(width = 96.dp, height = 54.dp),
                )
            }
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "${format.format(Date(clip.startTime))} – ${format.format(Date(clip.endTime))}",
                color = TextPrimary,
                fontSize = 14.sp,
            )
            Text(
                text = if (clip.isReady) "Готов" else "Готовится",
                color = TextSecondary,
                fontSize = 12.sp,
            )
        }
        when {
            isDownloading -> CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AccentRed,
                strokeWidth = 2.dp,
            )
            clip.isReady -> Text(
                text = "Скачать",
                color = AccentRed,
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = onDownloadClick),
            )
        }
    }
}
