/*
 * Draws a scrollable one-day timeline for a camera archive, with tick marks, time labels, recorded
 * clip ranges and a fixed red playhead at the viewport centre, above a row of zoom buttons and the
 * current time. The day is laid out as a virtual pixel strip. virtualOffset is the strip position
 * at the viewport's left edge, and the strip pixel under the centre maps to the shown time. Drags,
 * scroll ends and taps turn pixels back into epoch milliseconds for the callbacks, clamped to the
 * current day and never past the device clock. Effects re-centre the strip on currentTimeMillis.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ArchiveTimeClip
import kotlin.math.ceil
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

private val TickMajorColor = Color(0xFF626C77)
private val TickMinorColor = Color(0x597F8C99)


private val ClipFillColor = Color(0x597F8C99)

private val ClipSelectionColor = Color(0x80FF0032)
private val PositionColor = Color(0xFFFF0032)
private val DividerColor = Color(0x597F8C99)

private val BtnActiveBg = Color(0x40626C77)
private val BtnActiveText = Color(0xFFFAFAFA)
private val BtnInactiveBg = Color(0x40626C77)
private val BtnInactiveText = Color(0xFF969FA8)

private const val DIVIDER_DP = 1
/**
 * Height of the tick and label band at the top of the canvas; clip fills, the playhead and the
 * selection band are drawn below it.
 */
private const val TICKS_SECTION_DP = 20
private const val CLIPS_SECTION_DP = 48
private const val INDICATOR_WIDTH_DP = 2

private const val MINUTES_PER_DAY = 1440
private const val DAY_SECONDS = 86400

/**
 * Zoom levels in minutes per screen width. The button row shows the first two left of the time
 * display and the rest to its right, in this order.
 */
val TIMELINE_SCALES = listOf(60, 30, 5, 1)

/**
 * Maps a zoom level to tick spacing, the number of ticks per major tick and label spacing, all in
 * seconds. Unknown values fall back to the 60-minute layout. For 60 there is a tick every 5 min,
 * every third one is major (so one each 15 min), and there is a label each 15 min.
 */
private fun scaleConfigFor(scalesMinute: Int): ScaleConfig = when (scalesMinute) {
    60 -> ScaleConfig(tickSec = 300, majorEvery = 3, labelSec = 900, showSeconds = false)
    30 -> ScaleConfig(tickSec = 120, majorEvery = 5, labelSec = 600, showSeconds = false)
    5  -> ScaleConfig(tickSec = 30, majorEvery = 2, labelSec = 60, showSeconds = false)
    1  -> ScaleConfig(tickSec = 10, majorEvery = 6, labelSec = 60, showSeconds = true)
    else -> ScaleConfig(tickSec = 300, majorEvery = 3, labelSec = 900, showSeconds = false)
}

/**
 * Reports seeks through onSeekStart, through onPositionChange while dragging, and through
 * onSeekFinished when a scroll settles or a tap lands. clipStartOffsetSec and clipEndOffsetSec,
 * when both are set, draw a selection band around the playhead. staticMode stops the strip from
 * following currentTimeMillis and from reporting scroll ends; taps still seek.
 */
@Composable
fun CameraArchiveTimeline(
    currentTimeMillis: Long,
    timeClips: List<ArchiveTimeClip>,
    onSeekFinished: (Long) -> Unit,
    scaleMinutes: Int = 60,
    onScaleSelected: ((Int) -> Unit)? = null,
    clipStartOffsetSec: Int? = null,
    clipEndOffsetSec: Int? = null,
    onPositionChange: ((Long) -> Unit)? = null,
    staticMode: Boolean = false,
    onSeekStart: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val scaleConfig = remember(scaleMinutes) { scaleConfigFor(scaleMinutes) }
    // Local midnight of the day containing currentTimeMillis, in epoch ms; every strip position is
    // measured in seconds from this point.
    val dayStart = remember(currentTimeMillis) {
        LocalDateTime(currentTimeMillis, DateTimeZone.getDefault())
            .withTime(0, 0, 0, 0)
            .toDateTime()
            .millis
    }

    // Used as an effect key so that re-centring runs only when playback moves into another day,
    // not on every time update.
    val dayOfYear = remember(currentTimeMillis) { LocalDateTime(currentTimeMillis, DateTimeZone.getDefault()).dayOfYear }

    val screenWidthPx = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // Pixel width of the whole day, with one screen width per scaleMinutes. With a 1080 px screen
    // at scale 60 this is 1080 / 60 * 1440 = 25920 px, i.e. 0.3 px per second.
    val totalVirtualWidthPx = screenWidthPx / scaleMinutes * MINUTES_PER_DAY

    // Starts with the screen width until the real width is measured
    var viewportWidth by remember { mutableFloatStateOf(screenWidthPx) }
    val viewportWidthPx = viewportWidth
    val halfVp = viewportWidthPx / 2f

    // The offset range lets the centre line reach both ends of the day. At minOffset the centre
    // sits on midnight and at maxOffset on the day's end, so half a viewport of empty space shows
    // beyond each end.
    val minOffset = -halfVp
    val maxOffset = (totalVirtualWidthPx - halfVp).coerceAtLeast(0f)

    var isUserScrolling by remember { mutableStateOf(false) }
    // Reset whenever the scale changes because pixel positions differ per scale; the centring
    // effect then sets it.
    var virtualOffset by remember(scaleMinutes) { mutableFloatStateOf(0f) }
    // The scroll state below is remembered per scale only, so values it reads that change between
    // compositions go through these holders to stay current.
    val onPositionChangeState = rememberUpdatedState(onPositionChange)
    val dayStartState = rememberUpdatedState(dayStart)
    val halfVpState = rememberUpdatedState(halfVp)
    val minOffsetState = rememberUpdatedState(minOffset)
    val maxOffsetState = rememberUpdatedState(maxOffset)

    val scrollableState = remember(scaleMinutes) {
        ScrollableState { delta ->
            isUserScrolling = true
            val oldVal = virtualOffset
            // The delta is subtracted, so dragging right moves toward earlier times. The returned
            // consumed amount is the part actually applied, which stops the scroll at the clamped
            // ends.
            val newVal = (oldVal - delta).coerceIn(minOffsetState.value, maxOffsetState.value)
            val consumed = oldVal - newVal
            virtualOffset = newVal
            // Time under the centre line: offset 12420 plus half of a 1080 px viewport gives 12960
            // of 25920 px, progress 0.5, which is noon.
            val progress = ((newVal + halfVpState.value) / totalVirtualWidthPx).coerceIn(0f, 1f)
            val timeMs = dayStartState.value + (progress * DAY_SECONDS * 1000L).toLong()
            onPositionChangeState.value?.invoke(
                timeMs.coerceIn(
                    dayStartState.value,
                    minOf(dayStartState.value + DAY_SECONDS * 1000L, System.currentTimeMillis())
                )
            )
            consumed
        }
    }

    // Centres the current time under the playhead when the day or scale changes. For example,
    // 06:00 with 25920 px total and a 540 px half-viewport gives 0.25 * 25920 - 540 = 5940.
    LaunchedEffect(dayOfYear, scaleMinutes) {
        val investMs = currentTimeMillis - dayStart
        val ratio = investMs.toFloat() / (DAY_SECONDS * 1000L)
        virtualOffset = (ratio * totalVirtualWidthPx - halfVp).coerceIn(minOffset, maxOffset)
    }

    LaunchedEffect(currentTimeMillis) {
        // Follows playback only when the strip may move by itself. It is skipped in static mode,
        // when the offset range is empty, and while a user scroll has not ended.
        if (staticMode || (maxOffset <= minOffset) || isUserScrolling) return@LaunchedEffect
        val investMs = currentTimeMillis - dayStart
        val ratio = investMs.toFloat() / (DAY_SECONDS * 1000L)
        virtualOffset = (ratio * totalVirtualWidthPx - halfVp).coerceIn(minOffset, maxOffset)
    }

    // Reports the seek position once a user scroll ends
    LaunchedEffect(dayOfYear, scaleMinutes) {
        if (staticMode) return@LaunchedEffect
        var wasScrolling = false
        // snapshotFlow emits only when isScrollInProgress changes. So onSeekStart fires once per
        // scroll, and the false branch runs once when the scroll, including any fling, settles.
        // wasScrolling ignores the initial false.
        snapshotFlow { scrollableState.isScrollInProgress }.collect { inProgress ->
            if (inProgress) {
                wasScrolling = true
                onSeekStart()
            } else if (wasScrolling) {
                wasScrolling = false
                // Clearing this lets the currentTimeMillis effect resume following playback.
                isUserScrolling = false
                val offsetValue = virtualOffset
                val progress = ((offsetValue + halfVpState.value) / totalVirtualWidthPx).coerceIn(0f, 1f)
                val timeMs = dayStart + (progress * DAY_SECONDS * 1000L).toLong()
                onSeekFinished(timeMs.coerceIn(dayStart, minOf(dayStart + DAY_SECONDS * 1000L, System.currentTimeMillis())))
            }
        }
    }

    // Offset read once for this composition; the canvas draws with this value.
    val snappedOffset = virtualOffset

    Column(
        modifier = modifier.background(Color.Black)
    ) {
        // Holds scroll and tap input over the canvas. Its measured width replaces the screen-width
        // estimate of the viewport.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size -> viewportWidth = size.width.toFloat() }
                .scrollable(
                    state = scrollableState,
                    orientation = Orientation.Horizontal
                )
                .pointerInput(totalVirtualWidthPx, dayStart, DAY_SECONDS * 1000L) {
                    // A tap seeks to the time under the tapped pixel itself, not under the centre
                    // line. The result is clamped like the scroll report.
                    detectTapGestures { tapOffset ->
                        onSeekStart()
                        val tapVirtualX = tapOffset.x + virtualOffset
                        val seekProgress = (tapVirtualX / totalVirtualWidthPx).coerceIn(0f, 1f)
                        val timeMs = dayStart + (seekProgress * DAY_SECONDS * 1000L).toLong()
                        onSeekFinished(timeMs.coerceIn(dayStart, minOf(dayStart + DAY_SECONDS * 1000L, System.currentTimeMillis())))
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
            ) {
                val majorH = 4.dp.toPx()
                val minorH = 1.5f.dp.toPx()
                val tickWidth = 1.dp.toPx()
                val labelY = majorH + 10.dp.toPx()
                val rowTop = TICKS_SECTION_DP.dp.toPx()

                // Converts seconds from midnight to a screen x. At 0.3 px per second and offset
                // 12420, 43200 s maps to 12960 - 12420 = 540, the centre of a 1080 px viewport.
                fun secToX(sec: Int): Float = sec.toFloat() / DAY_SECONDS * totalVirtualWidthPx - snappedOffset

                // Seconds at the viewport's left and right edges, clamped to the day.
                val firstVisSec = (snappedOffset / totalVirtualWidthPx * DAY_SECONDS).toInt().coerceIn(0, DAY_SECONDS)
                val lastVisSec = ((snappedOffset + viewportWidthPx) / totalVirtualWidthPx * DAY_SECONDS).toInt().coerceIn(0, DAY_SECONDS)
                // Extends drawing on each side by 15% of the visible span, and by at least one
                // tick interval, so ticks and clips are already drawn as they enter. A 3600 s view
                // at scale 60 adds 540 s.
                val padding = ((lastVisSec - firstVisSec) * 0.15f).toInt().coerceAtLeast(scaleConfig.tickSec)
                val drawFrom = (firstVisSec - padding).coerceAtLeast(0)
                val drawTo = (lastVisSec + padding).coerceAtMost(DAY_SECONDS)

                drawLine(DividerColor, Offset(0f, 0f), Offset(viewportWidthPx, 0f), tickWidth)

                // Starts on the tick at or before drawFrom. majorIdx counts ticks from midnight,
                // so major ticks stay on fixed clock times instead of shifting with the scroll.
                var majorIdx = drawFrom / scaleConfig.tickSec
                var sec = majorIdx * scaleConfig.tickSec
                while (sec <= drawTo) {
                    val x = secToX(sec)
                    // The 20 px margin also draws ticks lying just outside the edges.
                    if (x in -20f..(viewportWidthPx + 20f)) {
                        val isMajor = (majorIdx % scaleConfig.majorEvery == 0)
                        val h = if (isMajor) majorH else minorH
                        drawLine(
                            if (isMajor) TickMajorColor else TickMinorColor,
                            Offset(x, 0f),
                            Offset(x, h),
                            strokeWidth = tickWidth
                        )
                    }
                    majorIdx++
                    sec += scaleConfig.tickSec
                }

                val textPaint = Paint().apply {
                    color = 0xFF969FA8.toInt()
                    textSize = 10.dp.toPx()
                    typeface = Typeface.DEFAULT
                }
                // Labels are thinned when their spacing falls below 45 dp. With 30 px between
                // labels and a 135 px minimum, labelEvery = ceil(4.5) = 5, so one label in five is
                // drawn.
                val minLabelGap = 45.dp.toPx()
                val labelGapPx = scaleConfig.labelSec / DAY_SECONDS.toFloat() * totalVirtualWidthPx
                val labelEvery = if (labelGapPx < minLabelGap) ceil(minLabelGap / labelGapPx).toInt() else 1
                // Text is drawn on the platform canvas with an Android Paint and centred
                // horizontally on its tick.
                val nativeCanvas = drawContext.canvas.nativeCanvas
                var labelIdx = 0
                // Starts on the label time at or before drawFrom. labelIdx counts from this first
                // label, so thinning is counted from the start of the drawn range.
                var labelSec = drawFrom / scaleConfig.labelSec * scaleConfig.labelSec
                while (labelSec <= drawTo) {
                    if (labelSec in 0..DAY_SECONDS && labelIdx % labelEvery == 0) {
                        val x = secToX(labelSec)
                        // The wider 50 px margin lets labels that are partly outside the viewport
                        // still draw their visible part.
                        if (x in -50f..(viewportWidthPx + 50f)) {
                            val text = formatTickLabel(labelSec, scaleConfig.showSeconds)
                            val w = textPaint.measureText(text)
                            nativeCanvas.drawText(text, x - w / 2f, labelY, textPaint)
                        }
                    }
                    labelIdx++
                    labelSec += scaleConfig.labelSec
                }

                val dayStartSec = dayStart / 1000L
                // With no clip list, the whole drawn range is filled as if it were recorded.
                if (timeClips.isEmpty()) {
                    val x1 = secToX(drawFrom)
                    val x2 = secToX(drawTo)
                    drawRect(
                        color = ClipFillColor,
                        topLeft = Offset(x1, rowTop),
                        size = Size(x2 - x1, size.height - rowTop)
                    )
                } else {
                    for (clip in timeClips) {
                        // Clip times are epoch seconds. Subtracting dayStartSec gives seconds from
                        // midnight, which is negative for a clip that began the previous day.
                        val clipStartSec = (clip.startTimeSec - dayStartSec).toInt()
                        val clipEndSec = (clip.endTimeSec - dayStartSec).toInt()
                        // Draws only clips that overlap the drawn range, cut to that range.
                        if (clipEndSec >= drawFrom && clipStartSec <= drawTo) {
                            val from = clipStartSec.coerceAtLeast(drawFrom)
                            val to = clipEndSec.coerceAtMost(drawTo)
                            val x1 = secToX(from)
                            val x2 = secToX(to)
                            drawRect(
                                color = ClipFillColor,
                                topLeft = Offset(x1, rowTop),
                                size = Size(x2 - x1, size.height - rowTop)
                            )
                        }
                    }
                }

                // The playhead sits at the centre of the canvas. This matches the halfVp used to
                // map offsets to time once viewportWidth holds the measured width.
                val centerX = size.width / 2f
                val indicatorWidth = INDICATOR_WIDTH_DP.dp.toPx()
                val clipHeight = size.height - rowTop
                val clipLeft = centerX - indicatorWidth / 2f
                val clipTop = rowTop
                val blurR = 3.dp.toPx()

                val nc = drawContext.canvas.nativeCanvas
                // A blurred translucent rectangle behind the solid bar gives the playhead a glow.
                // It is 2 dp wider on each side and 4 dp taller.
                val shadowPaint = Paint().apply {
                    color = 0x80FF0032.toInt()
                    maskFilter = BlurMaskFilter(5.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
                }
                nc.drawRoundRect(
                    clipLeft - 2.dp.toPx(),
                    clipTop,
                    clipLeft + indicatorWidth + 2.dp.toPx(),
                    clipTop + clipHeight + 4.dp.toPx(),
                    blurR,
                    blurR,
                    shadowPaint
                )

                drawRoundRect(
                    color = PositionColor,
                    topLeft = Offset(clipLeft, clipTop),
                    size = Size(indicatorWidth, clipHeight),
                    cornerRadius = CornerRadius(blurR, blurR)
                )

                if (clipStartOffsetSec != null && clipEndOffsetSec != null) {
                    // The band is symmetric around the playhead and uses the larger of the two
                    // offsets. For example, start -10 and end 20 give 20 s on each side, which is
                    // 6 px at 0.3 px per second.
                    val widthSec = maxOf(-clipStartOffsetSec, clipEndOffsetSec)
                    val halfW = widthSec * (totalVirtualWidthPx / DAY_SECONDS.toFloat())
                    if (halfW > 0f) {
                        drawRect(
                            color = ClipSelectionColor,
                            topLeft = Offset(centerX - halfW, clipTop),
                            size = Size(halfW * 2f, clipHeight)
                        )
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(DIVIDER_DP.dp)
                .background(DividerColor)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The time display sits between the first two scales and the rest.
            TIMELINE_SCALES.take(2).forEach { scale ->
                ScaleButton(
                    label = "$scale мин",
                    isActive = scale == scaleMinutes,
                    onClick = { onScaleSelected?.invoke(scale) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                )
            }
            // Playback time as HH:mm:ss in the device time zone, recomputed only when
            // currentTimeMillis changes.
            val currentTimeLabel = remember(currentTimeMillis) {
                val ldt = LocalDateTime(currentTimeMillis, DateTimeZone.getDefault())
                "${ldt.hourOfDay.toString().padStart(2, '0')}:${ldt.minuteOfHour.toString().padStart(2, '0')}:${ldt.secondOfMinute.toString().padStart(2, '0')}"
            }
            TimeDisplayButton(
                timeText = currentTimeLabel,
                modifier = Modifier.padding(end = 4.dp)
            )
            TIMELINE_SCALES.subList(2, TIMELINE_SCALES.size).forEach { scale ->
                ScaleButton(
                    label = "$scale мин",
                    isActive = scale == scaleMinutes,
                    onClick = { onScaleSelected?.invoke(scale) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(DIVIDER_DP.dp)
                .background(DividerColor)
        )
    }
}

/**
 * Zoom button whose background, text colour and weight show whether it is the current scale.
 * Keying pointerInput on isActive replaces the tap handler when the button becomes, or stops
 * being, the current scale.
 */
@Composable
private fun ScaleButton(
    label: String,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val bg = if (isActive) BtnActiveBg else BtnInactiveBg
    val textColor = if (isActive) BtnActiveText else BtnInactiveText
    Box(
        modifier = modifier
            .height(20.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .padding(horizontal = 8.dp)
            .then(
                // Only the inactive scale reacts to taps
                if (!isActive) Modifier.pointerInput(isActive) { detectTapGestures { onClick() } } else Modifier.pointerInput(isActive) {}
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = textColor,
            fontSize = 10.sp,
            fontWeight = if (isActive) FontWeight.Medium else FontWeight.Normal
        )
    }
}

/**
 * Outlined, non-interactive label showing the playback time between the scale buttons.
 */
@Composable
private fun TimeDisplayButton(
    timeText: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(20.dp)
            .border(1.dp, BtnActiveText, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = timeText,
            color = BtnActiveText,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Formats seconds from midnight as HH:mm, or as HH:mm:ss at the 1-minute scale. For example, 3725
 * gives 01:02:05, and the day end 86400 gives 24:00.
 */
private fun formatTickLabel(totalSec: Int, showSeconds: Boolean): String {
    val h = totalSec / 3600
    val m = (totalSec % 3600) / 60
    val s = totalSec % 60
    return if (showSeconds) {
        "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}:${s.toString().padStart(2, '0')}"
    } else {
        "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}"
    }
}
