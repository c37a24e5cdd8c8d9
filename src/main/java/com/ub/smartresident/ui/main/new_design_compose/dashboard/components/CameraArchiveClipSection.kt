/*
 * Renders a clip-selection panel for a camera archive from a center timestamp plus start and end
 * offsets in seconds. It turns those into a wall-clock interval label, a rounded duration in
 * minutes, a range slider and a create-clip button. The slider keeps no state of its own and
 * reports new offsets through onRangeChange, so the caller must pass the updated values back in
 * for the thumbs to move. While exportInProgress is true the button is disabled and shows a
 * spinner. Time labels come from two private helpers that format milliseconds in the device's
 * default time zone.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import kotlin.math.roundToInt

/**
 * Fixed colors for the texts, the slider thumb and tracks, and the button; the main text is
 * near-white.
 */
private val TextPrimaryWhite = Color(0xFFFAFAFA)
private val TextSecondaryGray = Color(0xFF969FA8)
private val AccentRed = Color(0xFFD8400C)
private val SliderInactive = Color(0xFF3A3F45)
private val SliderActive = Color(0xFFFAFAFA)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CameraArchiveClipSection(
    centerTimeMillis: Long,
    rangeStartSec: Float,
    rangeEndSec: Float,
    exportInProgress: Boolean,
    onRangeChange: (Float, Float) -> Unit,
    onCreateClip: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Offsets are rounded to whole seconds before being added, so a start of -89.6 s with a center
    // of 1,000,000 ms gives 1,000,000 - 90,000 = 910,000 ms.
    val startTime = centerTimeMillis + (rangeStartSec.roundToInt() * 1000L)
    val endTime = centerTimeMillis + (rangeEndSec.roundToInt() * 1000L)
    val rangeLabel = formatClipInterval(startTime, endTime)
    // The duration is rounded to the nearest minute and never shown below 1. A 20 s span gives
    // 0.33, which rounds to 0 and is raised to 1 min; a 150 s span gives 2.5, which rounds up to
    // 3.
    val durationMin = ((rangeEndSec - rangeStartSec) / 60f).roundToInt().coerceAtLeast(1)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = "Выбранный интервал:",
            color = TextSecondaryGray,
            fontSize = 12.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = rangeLabel,
            color = TextPrimaryWhite,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = "$durationMin мин",
            color = TextSecondaryGray,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        // Offsets are bounded to ±150 s around the center, so the longest clip is 300 s, shown as
        // 5 min. With no step count the values are continuous floats.
        RangeSlider(
            value = rangeStartSec..rangeEndSec,
            onValueChange = { range ->
                onRangeChange(range.start, range.endInclusive)
            },
            valueRange = -150f..150f,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            colors = SliderDefaults.colors(
                thumbColor = AccentRed,
                activeTrackColor = TextPrimaryWhite,
                inactiveTrackColor = SliderInactive,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent
            )
        )

        Button(
            onClick = onCreateClip,
            enabled = !exportInProgress,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AccentRed,
                disabledBackgroundColor = AccentRed.copy(alpha = 0.5f)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
        ) {
            // While exporting, the spinner replaces the label inside the disabled button, so
            // another export cannot be started from this button.
            if (exportInProgress) {
                androidx.compose.material.CircularProgressIndicator(
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = "Создать клип",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Converts epoch millis to local time in the default zone and zero-pads each field, so 9:5:3
 * becomes 09:05:03. The date is dropped, so an interval crossing midnight reads like 23:59:00 —
 * 00:01:30.
 */
private fun formatTime(millis: Long): String {
    val ldt = LocalDateTime(millis, DateTimeZone.getDefault())
    return "${ldt.hourOfDay.toString().padStart(2, '0')}:" +
            "${ldt.minuteOfHour.toString().padStart(2, '0')}:" +
            "${ldt.secondOfMinute.toString().padStart(2, '0')}"
}

/**
 * Joins both ends with an em dash without checking that start comes before end.
 */
private fun formatClipInterval(startMillis: Long, endMillis: Long): String {
    return "${formatTime(startMillis)} — ${formatTime(endMillis)}"
}
