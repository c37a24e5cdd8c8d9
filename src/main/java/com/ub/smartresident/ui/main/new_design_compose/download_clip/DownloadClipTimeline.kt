/*
 * Draws a horizontally scrollable 24-hour ruler for one local day, with the chosen time held under
 * a red center marker, and below it scale buttons and an HH:mm:ss readout. The day is laid out as
 * totalWidthPx pixels. scrollOffsetPx holds the day pixel at the viewport's left edge, so the
 * center of the viewport maps to off + halfView. Drags and taps move that offset and clamp it
 * between bounds taken from the selection zone and the current time. They then turn the center
 * back into epoch millis and report it through onPositionChange. The caller owns positionMillis
 * and scaleMinutes, and the ruler recenters itself only when the day, the scale or the measured
 * width changes.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

// ── Размеры ───────────────────────────────────────────────────────────────────
private const val TICKS_DP = 20       // высота зоны делений и меток
/**
 * Height in dp of the band under the tick zone that holds the archive clips, the selection zone
 * and the position marker.
 */
private const val CLIPS_DP = 48
private const val IND_W_DP = 2
/**
 * Seconds and milliseconds in 24 hours; every time-to-pixel conversion divides by one of these, so
 * a day is always treated as exactly 24 hours long.
 */
private const val DAY_SEC  = 86400
private const val DAY_MS   = 86_400_000L

// ── Цвета ─────────────────────────────────────────────────────────────────────
private val BgBlack      = Color(0xFF000000)
private val TickMajorColor   = Color(0xFF626C77)
private val TickMinorColor   = Color(0x597F8C99)
private val ClipFillColor = Color(0x597F8C99)
private val SelectionColor   = Color(0x80FF0032)  // полупрозрачный красный — зона выбора
private val PositionColor= Color(0xFFFF0032)  // красный — позиция курсора в центре
private val DividerColor = Color(0x597F8C99)
private val LabelColor   = Color(0xFF969FA8)
private val TextWhite    = Color(0xFFFAFAFA)
private val BtnActiveBg  = Color(0x40626C77)
private val BtnInactiveBg= Color(0x40626C77)
private val BtnInactiveText = Color(0xFF969FA8)
private val BtnActiveText= Color(0xFFFAFAFA)

/**
 * Scale choices in minutes, read by index for the two button groups, so this order decides which
 * buttons sit left and right of the time readout.
 */
val DL_SCALES    = listOf(60, 30, 5, 1)

/**
 * Maps a scale in minutes to the ScaleCfg whose tickSec, majorEvery and labelSec drive the canvas;
 * any value not listed falls back to the 60-minute config.
 */
private fun cfgFor(min: Int) = when (min) {
    60   -> ScaleCfg( 300, 3,  900)
    30   -> ScaleCfg( 120, 5,  600)
    5    -> ScaleCfg(  30, 2,   60)
    1    -> ScaleCfg(  10, 6,   60)
    else -> ScaleCfg( 300, 3,  900)
}

// ── Комбинированный компонент: перемотка 24ч + кнопки масштаба ─────────────

@Composable
fun DownloadClipTimeline(
    positionMillis: Long,               // текущая позиция
    timeClips: List<ArchiveTimeClip>,   // клипы архива этого дня
    onPositionChange: (Long) -> Unit,   // вызывается при перетаскивании и нажатии
    clipStartOffsetSec: Int? = null,    // зона выбора: смещение начала от центра (секунды)
    clipEndOffsetSec: Int? = null,      // зона выбора: смещение конца от центра (секунды)
    scaleMinutes: Int = 60,             // текущий масштаб (60 / 30 / 5 / 1 мин)
    onScaleSelected: ((Int) -> Unit)? = null,  // callback при выборе нового масштаба
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val cfg = remember(scaleMinutes) { cfgFor(scaleMinutes) }

    val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // One screen width spans scaleMinutes minutes, so the whole day is 1440 / scaleMinutes screens
    // wide; a 400 px screen at the 60-minute scale gives 400 / 60 * 1440 = 9600 px, and at 1
    // minute it gives 576000 px.
    val totalWidthPx  = screenWidthPx / scaleMinutes * 1440f
    // Starts at the screen width and is then replaced by the measured width of the padded ruler
    // box, which is narrower by the horizontal padding; that change re-keys the LaunchedEffect
    // below.
    val viewportWidthState = remember { mutableFloatStateOf(screenWidthPx) }
    val viewportWidthPx = viewportWidthState.floatValue

    val halfViewPx = viewportWidthPx / 2f

    // Начало дня в мс для текущего positionMillis
    val dayStartMs = remember(positionMillis) {
        // Local midnight of the position's day in the device's default time zone; it is recomputed
        // per positionMillis but keeps the same value while the position stays within one day, so
        // effects keyed on it fire only on a day change.
        LocalDateTime(positionMillis, DateTimeZone.getDefault())
            .withTime(0, 0, 0, 0)
            .toDateTime()
            .millis
    }

    // Read on every recomposition rather than remembered, so the upper scroll bound follows the
    // clock each time this composable recomposes.
    val nowMillis = System.currentTimeMillis()
    
    // Берём большее из смещений границ зоны выбора
    val offsetSec = maxOf(-(clipStartOffsetSec ?: 0), (clipEndOffsetSec ?: 0))
    // The selection zone is drawn symmetric around the center, so its larger half-width decides
    // how close to midnight and to now the center may go; offsets -30 and 60 give 60 s, that is
    // 60000 ms.
    val offsetMs = offsetSec * 1000L

    // Конец архива = текущее время минус большее смещение зоны выбора
    val minOffsetPx = ((dayStartMs + offsetMs - dayStartMs).toFloat() / DAY_MS).coerceIn(0f, 1f) * totalWidthPx - halfViewPx
    // The lower bound above puts the center offsetSec after midnight, because its dayStartMs terms
    // cancel. This upper bound puts it offsetSec before now, clamped to the day; for a past day
    // the fraction clamps to 1, so the center may reach the day's end. Both bounds are scroll
    // offsets, hence the minus halfViewPx. At 9600 px per day with a 60 s offset, the lower bound
    // is 60 / 86400 * 9600 ≈ 6.7 px minus half the viewport.
    val maxOffsetPx = (((nowMillis - offsetMs - dayStartMs).toFloat() / DAY_MS).coerceIn(0f, 1f) * totalWidthPx - halfViewPx).coerceIn(minOffsetPx, (totalWidthPx - halfViewPx).coerceAtLeast(0f))
    // The gesture handlers below are keyed only on totalWidthPx and dayStartMs, so they read these
    // three values through state holders to see the latest width and bounds without restarting the
    // detectors.
    val latestHalfViewPx = rememberUpdatedState(halfViewPx)
    val latestMinOffsetPx = rememberUpdatedState(minOffsetPx)
    val latestMaxOffsetPx = rememberUpdatedState(maxOffsetPx)

    // Позиция скролла в пикселях
    val scrollOffsetPx = remember { mutableFloatStateOf(0f) }

    // При смене масштаба или при смене дня автоматически смещаем линейку к текущей позиции
    LaunchedEffect(dayStartMs, scaleMinutes, viewportWidthPx) {
        // Keyed on day, scale and measured width, so position updates within the same day do not re-center
        // here. The drag and tap handlers move the scroll themselves.
        val fraction = (positionMillis - dayStartMs).toFloat() / DAY_MS
        // Puts positionMillis under the center marker, clamped to the scroll bounds; 12:00 at 9600
        // px with a 400 px viewport gives 4800 - 200 = 4600.
        scrollOffsetPx.floatValue = (fraction * totalWidthPx - halfViewPx).coerceIn(minOffsetPx, maxOffsetPx)
    }

    // HH:mm:ss
    val timeLabel = remember(positionMillis) {
        // Built from the local hour, minute and second with zero padding, so 9:05:03 reads as
        // 09:05:03.
        val dt = LocalDateTime(positionMillis, DateTimeZone.getDefault())
        "${dt.hourOfDay.toString().padStart(2, '0')}:" +
        "${dt.minuteOfHour.toString().padStart(2, '0')}:" +
        "${dt.secondOfMinute.toString().padStart(2, '0')}"
    }

    Column(
        modifier = modifier.background(BgBlack)
    ) {
        // ── Таймлайн — drag меняет позицию ───────────────────────────────────
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .onSizeChanged { viewportWidthState.floatValue = it.width.toFloat() }
                .pointerInput(totalWidthPx, dayStartMs) {
                    // Dragging right gives a positive delta.x, which lowers the offset and moves
                    // the ruler toward earlier times.
                    detectDragGestures { change, delta ->
                        change.consume()
                        val newOffset = (scrollOffsetPx.floatValue - delta.x).coerceIn(latestMinOffsetPx.value, latestMaxOffsetPx.value)
                        scrollOffsetPx.floatValue = newOffset
                        // The time under the center marker is reported, not the time under the
                        // finger; an offset of 4600 plus a half view of 200 over 9600 px is half
                        // the day, 43200000 ms after midnight, which is 12:00.
                        val centerFraction = (newOffset + latestHalfViewPx.value) / totalWidthPx
                        val msInDay = (centerFraction.coerceIn(0f, 1f) * DAY_MS).toLong()
                        val newMs = (dayStartMs + msInDay).coerceIn(dayStartMs, dayStartMs + DAY_MS)
                        onPositionChange(newMs)
                    }
                }
                .pointerInput(totalWidthPx, dayStartMs) {
                    // A tap turns its x inside the padded box into a day pixel by adding the
                    // current offset, then scrolls so that point sits under the center marker.
                    detectTapGestures { tapOffset ->
                        val fraction = ((tapOffset.x + scrollOffsetPx.floatValue) / totalWidthPx).coerceIn(0f, 1f)
                        val msInDay = (fraction * DAY_MS).toLong()
                        // The reported time is capped at the current clock, while the new offset
                        // is clamped separately, so near a bound the reported time and the time
                        // under the marker can differ.
                        val tappedMs = (dayStartMs + msInDay).coerceIn(dayStartMs, dayStartMs + DAY_MS).coerceAtMost(System.currentTimeMillis())
                        val newOffset = (fraction * totalWidthPx - latestHalfViewPx.value).coerceIn(latestMinOffsetPx.value, latestMaxOffsetPx.value)
                        scrollOffsetPx.floatValue = newOffset
                        onPositionChange(tappedMs)
                    }
                }
        ) {
            // The scroll offset is read inside the draw block, so scrolling only needs this canvas
            // to redraw.
            Canvas(modifier = Modifier.fillMaxWidth().height((TICKS_DP + CLIPS_DP).dp)) {
                val off = scrollOffsetPx.floatValue
                val majorTickH = 4.dp.toPx()
                val minorTickH = 1.5f.dp.toPx()
                val divH       = 1.dp.toPx()
                val halfCenter = size.width / 2f
                val fontSize   = 10.dp.toPx()
                // The label baseline sits 10 dp below the end of a major tick, and the clip band
                // starts at the bottom of the 20 dp tick zone.
                val rootY1     = majorTickH + 10.dp.toPx()
                val rootY2     = TICKS_DP.dp.toPx()

                // Зона видимого окна с буфером
                val vsSec = (off / totalWidthPx * DAY_SEC).toInt().coerceIn(0, DAY_SEC)
                // Seconds of the day at the viewport's left and right edges, clamped to the day.
                val veSec = ((off + viewportWidthPx) / totalWidthPx * DAY_SEC).toInt().coerceIn(0, DAY_SEC)
                // The range is widened on each side by 15% of the visible span, and by at least
                // one tick interval; at the 60-minute scale, roughly 3600 visible seconds give
                // about 540 s of buffer.
                val bufSec = ((veSec - vsSec) * 0.15f).toInt().coerceAtLeast(cfg.tickSec)
                val startSec = (vsSec - bufSec).coerceAtLeast(0)
                val endSec   = (veSec + bufSec).coerceAtMost(DAY_SEC)

                // ── Разделитель ──────────────────────────────────────────────
                drawLine(DividerColor, Offset(0f, 0f), Offset(viewportWidthPx, 0f), divH)

                // ── Деления ──────────────────────────────────────────────────
                val firstTick = startSec / cfg.tickSec
                // Starts at the last tick multiple at or before startSec. ti is that tick's index
                // counted from midnight, so major ticks stay aligned to midnight at any scroll.
                // With tickSec 300 and majorEvery 3, indices 0, 3 and 6 fall at 00:00, 00:15 and
                // 00:30.
                var t = firstTick * cfg.tickSec
                var ti = firstTick
                while (t <= endSec) {
                    val x = secToX(totalWidthPx, off, t)
                    // Only ticks within 20 px of the viewport are drawn; the rest of the buffered
                    // range is stepped through but skipped.
                    if (x in -20f..(viewportWidthPx + 20f)) {
                        val isMajor = (ti % cfg.majorEvery == 0)
                        val tickH = if (isMajor) majorTickH else minorTickH
                        drawLine(if (isMajor) TickMajorColor else TickMinorColor,
                            Offset(x, 0f), Offset(x, tickH), divH)
                    }
                    t += cfg.tickSec
                    ti++
                }

                // ── Метки времени ─────────────────────────────────────────────
                val nativePaint = Paint().apply {
                    // The same color as LabelColor, set on a platform Paint because the labels go
                    // through the native canvas.
                    color = 0xFF969FA8.toInt()
                    textSize = fontSize
                }
                val canvas = drawContext.canvas
                // Labels start at a multiple of labelSec, so they land on round times counted from
                // midnight; the end of the day, 86400 s, prints as 24:00.
                val firstLabelSec = (startSec / cfg.labelSec) * cfg.labelSec
                var lt = firstLabelSec
                while (lt <= endSec) {
                    if (lt in 0..DAY_SEC) {
                        val x = secToX(totalWidthPx, off, lt)
                        // The wider 50 px margin lets a label centered just outside an edge still
                        // show its visible part.
                        if (x in -50f..(viewportWidthPx + 50f)) {
                            val h = lt / 3600
                            val m = (lt % 3600) / 60
                            val label = "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}"
                            val labelW = nativePaint.measureText(label)
                            // Centered on its tick by shifting left by half the measured text
                            // width, drawn at baseline rootY1.
                            canvas.nativeCanvas.drawText(label, x - labelW / 2f, rootY1, nativePaint)
                        }
                    }
                    lt += cfg.labelSec
                }

                // ── Сегменты ──────────────────────────────────────────────────
                val dayStartSec = dayStartMs / 1000L
                // With no clip data the whole buffered range is filled as one block, so an empty
                // list looks the same as full coverage.
                if (timeClips.isEmpty()) {
                    val lx = secToX(totalWidthPx, off, startSec)
                    val rx = secToX(totalWidthPx, off, endSec)
                    drawRect(ClipFillColor, Offset(lx, rootY2), Size(rx - lx, size.height - rootY2))
                } else {
                    timeClips.forEach { clip ->
                        val cs = (clip.startTimeSec - dayStartSec).toInt()
                        val ce = (clip.endTimeSec   - dayStartSec).toInt()
                        // Only clips that overlap the buffered range are drawn, each cut to that
                        // range.
                        if (ce >= startSec && cs <= endSec) {
                            val lx = secToX(totalWidthPx, off, maxOf(cs, startSec))
                            val rx = secToX(totalWidthPx, off, minOf(ce, endSec))
                            drawRect(ClipFillColor, Offset(lx, rootY2), Size(rx - lx, size.height - rootY2))
                        }
                    }
                }

                // ── Зона выбора ───────────────────────────────────────────────
                if (clipStartOffsetSec != null && clipEndOffsetSec != null) {
                    // The larger offset is used on both sides of the center, so asymmetric offsets
                    // show as a symmetric zone; at 9600 px per day a 60 s frame is about 6.7 px
                    // per side and 13.3 px wide.
                    val frameSec = maxOf(-clipStartOffsetSec, clipEndOffsetSec)
                    val pxSec = totalWidthPx / DAY_SEC.toFloat()
                    val frameW = frameSec * pxSec
                    // When both offsets are zero, no zone is drawn.
                    if (frameW > 0) {
                        val leftX = halfCenter - frameW
                        drawRect(SelectionColor, Offset(leftX, rootY2), Size(frameW * 2, size.height - rootY2))
                    }
                }

                // ── Индикатор позиции ─────────────────────────────────────────
                val indW = 2.dp.toPx()
                // The 2 dp marker is centered on halfCenter, the same point whose time the drag
                // handler reports.
                drawRect(PositionColor, Offset(halfCenter - indW / 2f, rootY2), Size(indW, size.height - rootY2))
            }
        }

        // ── Разделитель между таймлайном и масштабом ───────────────────────────
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(DividerColor)
        )

        // ── Кнопки масштаба ───────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 60 / 30 мин
            listOf(DL_SCALES[0], DL_SCALES[1]).forEach { sc ->
                val sel = sc == scaleMinutes
                // Each side button has weight 1, so the four buttons share the width the
                // unweighted time readout leaves.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp) // Зазор между кнопками
                        .height(20.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (sel) BtnActiveBg else BtnInactiveBg)
                        .pointerInput(Unit) {
                            // A tap only calls onScaleSelected; the highlight moves once the
                            // caller passes the new scaleMinutes back in.
                            detectTapGestures { onScaleSelected?.invoke(sc) }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "$sc мин",
                        color = if (sel) BtnActiveText else BtnInactiveText,
                        fontSize = 10.sp,
                        fontWeight = if (sel) FontWeight.Medium else FontWeight.Normal
                    )
                }
            }

            // Время в центре — белое
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .border(1.dp, TextWhite, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Shows positionMillis as the caller passes it, so it changes only after
                // onPositionChange is fed back.
                Text(
                    timeLabel,
                    color      = TextWhite,
                    fontSize   = 10.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // 5 / 1 мин
            listOf(DL_SCALES[2], DL_SCALES[3]).forEach { sc ->
                val sel = sc == scaleMinutes
                // Mirrors the left pair, with the gap on the start side.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp) // Зазор между кнопками
                        .height(20.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (sel) BtnActiveBg else BtnInactiveBg)
                        .pointerInput(Unit) {
                            detectTapGestures { onScaleSelected?.invoke(sc) }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "$sc мин",
                        color = if (sel) BtnActiveText else BtnInactiveText,
                        fontSize = 10.sp,
                        fontWeight = if (sel) FontWeight.Medium else FontWeight.Normal
                    )
                }
            }
        }

        // Нижний разделитель
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(DividerColor)
        )
    }
}

/**
 * Turns seconds since midnight into a viewport x, the point on the day strip minus the scroll
 * offset; 43200 s at 9600 px with offset 4600 gives 4800 - 4600 = 200.
 */
private fun secToX(totalWidthPx: Float, off: Float, sec: Int): Float =
    sec / DAY_SEC.toFloat() * totalWidthPx - off
