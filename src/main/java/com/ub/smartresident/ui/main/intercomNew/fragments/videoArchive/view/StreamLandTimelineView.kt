/*
 * Draws a time ruler for an archive player that scrolls sideways, zooms with a pinch, and keeps
 * the current playback moment at its centre. A main-thread coroutine polls the PlayerDelegate
 * every 100 ms. Unless a drag is in progress, it rebuilds the inner Timeline from startTime plus
 * the player position. onDraw then paints the date, time marks, event strips and highlighted
 * periods from that Timeline. A drag moves the centre without touching the player; only when the
 * finger lifts is the new position written back through the delegate. Each pinch changes the zoom
 * by one step.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view

import com.ub.smartresident.utils.dpToPx
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.os.Build
import android.text.DynamicLayout
import android.text.Editable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.Event
import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.TimePeriod
import com.ub.smartresident.utils.dpToPxF
import com.ub.smartresident.utils.spF
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

private const val POSITION_SCANNING_TIME = 100L
private const val EVENT_PERIOD = 10000L

/**
 * Pixel gap between neighbouring labelled marks; one gap stands for one step of the current time
 * scale.
 */
internal val MARKS_DISTANCE = 72.dpToPx
/**
 * Vertical offset below the bar line at which event strips are drawn.
 */
internal val EVENT_HEIGHT = 6.dpToPx

class StreamLandTimelineView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0,
                                                       defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Runs the polling loop on the main thread; it is cancelled in onDetachedFromWindow.
     */
    private val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val datePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.spF
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.mts_compact_regular)
        color = context.getColor(R.color.text_tertiary)
    }
    private val timeMarkPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.spF
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.mts_compact_regular)
        color = context.getColor(R.color.text_tertiary)
    }
    private val helperDate = Date()
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * An Editable, so the DynamicLayout built over it in onSizeChanged shows new text after
     * clear/append without being rebuilt.
     */
    private var dateString: Editable = SpannableStringBuilder(dateFormatter.format(helperDate))
    private var dateTextLayout: Layout? = null


    /* start --- Time marks */

    private val timeMarkFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private var timeMarkString: Editable = SpannableStringBuilder(timeMarkFormatter.format(helperDate))
    private var markTextLayout: Layout? = null
    /**
     * Zoom steps ordered from widest to narrowest. currentTimeScaleIndex picks one, with 0 being
     * the most zoomed-out hour scale.
     */
    private val timeScales = listOf(
        //1 hour
        TimeUnit.HOURS.toMillis(1),
        //10 minutes
        TimeUnit.MINUTES.toMillis(10),
        //5 minutes
        TimeUnit.MINUTES.toMillis(5),
        //4 minutes
        TimeUnit.MINUTES.toMillis(4),
        //3 minutes
        TimeUnit.MINUTES.toMillis(3),
        //2 minutes
        TimeUnit.MINUTES.toMillis(2),
        //1 minute
        TimeUnit.MINUTES.toMillis(1),
        //30 seconds
        TimeUnit.SECONDS.toMillis(30),
        //10 seconds
        TimeUnit.SECONDS.toMillis(10)
    )
    private var currentTimeScaleIndex = 0
    /**
     * Starts as the wall-clock time. invalidateData later sets it to the player position relative
     * to startTime, not to an absolute time.
     */
    private var latestPosition = System.currentTimeMillis()

    /* end ------ Time marks */

    private val currentTimeScalePerPx: Long
        get() {
            // Milliseconds per pixel, by integer division. For example, with a 216 px mark gap the
            // 1 hour scale gives 3,600,000 / 216 = 16,666 and the 10 second scale gives 46.
            return timeScales[currentTimeScaleIndex] / MARKS_DISTANCE
        }

    /**
     * Built while width is still 0; onSizeChanged builds it again once the width changes.
     */
    private var timeline: Timeline? = Timeline(latestPosition)
    private val lastPoint: PointF = PointF()
    private var lastPointerId: Int = 0
    /**
     * True while a single finger is down or moving. The polling loop skips updates during that
     * time, so the player does not pull the ruler back under the finger.
     */
    private var isScrollActive: Boolean = false
    /**
     * Set when a pinch starts and cleared only on the next ACTION_DOWN. Dragging and seeking
     * therefore stay off for the rest of that gesture.
     */
    private var isScaleBegin: Boolean = false
    private var isScaledUp: Boolean = false
    private val scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        private var lastSpanX = 0f
        private var lastSpanY = 0f

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastSpanX = detector.currentSpanX
            lastSpanY = detector.currentSpanY
            isScaleBegin = true
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val spanX = detector.currentSpanX
            val spanY = detector.currentSpanY
            // Only the direction of the last scale step is kept, not its size.
            isScaledUp = spanX - lastSpanX > 0
            lastSpanX = spanX
            lastSpanY = spanY
            return true
        }

        // Moves one index step per gesture. Spreading the fingers goes to the next shorter scale
        // and pinching goes to the previous longer one, clamped to the list bounds. The Timeline
        // itself picks up the new scale only on the next poll or drag.
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (isScaledUp) {
                if (currentTimeScaleIndex < timeScales.size - 1) {
                    currentTimeScaleIndex++
                }
            } else {
                if (currentTimeScaleIndex > 0) {
                    currentTimeScaleIndex--
                }
            }
        }
    })

    private val inactiveTimelinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.control_inactive)
        strokeWidth = 2.dpToPxF
    }
    private val activeTimelinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.control_secondary_active)
    }
    private val timelineBarHeight: Float = 2.dpToPxF
    /**
     * suggestedMinimumHeight is the 56 dp override, so the bar sits 26 dp from the top whatever
     * height the view is measured to.
     */
    private val timelineY: Float = suggestedMinimumHeight - 30.dpToPxF

    private val centerTimeMarkStrokeWidth: Float = 1.dpToPxF
    private val centerTimeMarkStartY = timelineY - 4.dpToPxF
    /**
     * The centre marker runs from 4 dp above the bar to 28 dp below it.
     */
    private val centerTimeMarkEndY = centerTimeMarkStartY + 32.dpToPxF

    /**
     * Top of the mark labels, 15 dp under the bar; each tick is drawn upward from this line.
     */
    private val timeMarkStartY = timelineY + 15.dpToPxF

    private var _events: List<Event> = emptyList()
    private var timePeriods: List<TimelinePeriod> = emptyList()
    private var _playerDelegate: PlayerDelegate? = null
    private var startTime: Long = 0L

    init {
        setBackgroundColor(context.getColor(android.R.color.transparent))

        // Polling starts at construction, not when the view is attached.
        viewScope.launch {
            updatePlayerData()
        }
    }

    /**
     * Loops every 100 ms until viewScope is cancelled; the cancellable delay is what ends the
     * loop.
     */
    private suspend fun updatePlayerData() {
        delay(100)
        while (true) {
            if (!isScrollActive) {
                _playerDelegate?.let { player ->
                    invalidateData(player.position)
                }
            }
            delay(100)
        }
    }

    private fun invalidateData(position: Long) {
        // A position of exactly 0 is treated as no data and leaves the ruler unchanged.
        if (position == 0L) {
            return
        }
        // The absolute time is used only for display. latestPosition keeps the relative value that
        // seekPlayer writes back.
        val newPlayerPosition = startTime + position
        helperDate.time = newPlayerPosition
        val dateText = dateFormatter.format(helperDate)
        dateString.clear()
        dateString.append(dateText)
        timeline = Timeline(newPlayerPosition)
        latestPosition = position
        invalidate()
    }

    override fun getSuggestedMinimumHeight(): Int {
        return 56.dpToPx
    }

    fun setPlayerDelegate(playerDelegate: PlayerDelegate) {
        _playerDelegate = playerDelegate
    }

    fun setEvents(events: List<Event>) {
        _events = events
        invalidate()
    }

    /**
     * Periods highlighted on the timeline bar
     */
    fun setTimePeriods(periods: List<TimePeriod>) {
        this.timePeriods = periods.map { TimelinePeriod(it.start, it.end) }
        invalidate()
    }

    fun setStartTime(time: Long) {
        startTime = time
    }

    override fun onDraw(canvas: Canvas) {
        drawTextLabels(canvas)
        drawTimeMarks(canvas)
        drawEvents(canvas)
        drawTimelineBar(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Height-only changes are ignored, because the layouts and the Timeline depend only on
        // width.
        if (w == oldw) {
            return
        }
        timeline = Timeline(latestPosition)
        dateTextLayout = dynamicLayout(dateString, datePaint, w)
        markTextLayout = dynamicLayout(timeMarkString, timeMarkPaint, 52.dpToPx, Layout.Alignment.ALIGN_CENTER)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event so it can follow multi-finger gestures, while
        // single-pointer events drive dragging. Returning true keeps the rest of the gesture
        // coming to this view.
        scaleGestureDetector.onTouchEvent(event)
        if (event.pointerCount == 1) {
            processMove(event)
        }
        return true
    }

    private fun processMove(event: MotionEvent): Boolean {
        val isScroll: Boolean
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (!isScaleBegin) {
                    val curPointerId = event.getPointerId(0)
                    // dx is applied only when the pointer id matches the recorded one. A different
                    // finger then restarts from its own point instead of making the ruler jump.
                    if (lastPointerId == curPointerId) {
                        val translation = event.x - lastPoint.x
                        recalculateTimeline(translation)
                    }
                    lastPoint.set(event.x, event.y)
                    lastPointerId = event.getPointerId(0)
                }
                isScroll = true
            }

            // Lifting the finger commits the dragged position to the player, unless this gesture
            // included a pinch.
            MotionEvent.ACTION_UP -> {
                isScroll = false
                if (!isScaleBegin) {
                    seekPlayer()
                }
            }

            MotionEvent.ACTION_DOWN -> {
                isScroll = true
                lastPoint.set(event.x, event.y)
                lastPointerId = event.getPointerId(0)
                isScaleBegin = false
            }

            else -> {
                // Cancel and other actions end the drag without seeking.
                isScroll = false
            }
        }
        // Updated on every single-pointer event, so polling resumes after UP.
        isScrollActive = isScroll
        return isScroll
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        viewScope.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        val width = measureDimension(desiredWidth, widthMeasureSpec)
        val height = measureDimension(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    private fun drawTimelineBar(canvas: Canvas) {
        val centerX = canvas.width / 2f
        activeTimelinePaint.strokeWidth = timelineBarHeight
        // Paints the grey full-width line first, then highlighted periods over it, then the centre
        // marker. activeTimelinePaint's stroke is switched between its two uses because the paint
        // is shared.
        canvas.drawLine(0f, timelineY, canvas.width.toFloat(), timelineY, inactiveTimelinePaint)
        timePeriods.forEach { timePeriod ->
            if (timePeriod.isOnScreen) {
                canvas.drawLine(timePeriod.startX, timelineY, timePeriod.endX, timelineY, activeTimelinePaint)
            }
        }
        activeTimelinePaint.strokeWidth = centerTimeMarkStrokeWidth
        canvas.drawLine(centerX, centerTimeMarkStartY, centerX, centerTimeMarkEndY, activeTimelinePaint)
    }

    private fun drawTimeMarks(canvas: Canvas) {
        val timeline = (timeline ?: return)
        // The first mark falls on the first multiple of the scale step after the left-edge time;
        // later marks are MARKS_DISTANCE apart.
        val startOffset = timeline.firstTimeMarkX.toFloat()

        // restoreToCount undoes every per-mark translate, even if drawing throws.
        val checkpoint = canvas.save()
        canvas.translate(startOffset, timeMarkStartY)
        try {
            timeline.timeMarks.forEach { timeMark ->
                timeMark.draw(canvas)
                canvas.translate(MARKS_DISTANCE.toFloat(), 0f)
            }
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    private fun drawEvents(canvas: Canvas) {
        val timeline = (timeline ?: return)
        // Relies on _events being sorted by time. Everything before the first event at or after
        // the left edge is skipped, and every event from it on is kept.
        val onScreenEvents = mutableListOf<Event>()
        var isEventsEnded = false
        _events.forEach {
            if (isEventsEnded) {
                onScreenEvents.add(it)
            } else if (it.time >= timeline.startTimelinePosition) {
                isEventsEnded = true
                onScreenEvents.add(it)
            }
        }

        onScreenEvents.forEachIndexed { index, event ->
            val eventOffset = timeline.calculateOffset(event.time)
            // Events past the right edge are skipped, but the loop keeps going.
            if (eventOffset > canvas.width) {
                return@forEachIndexed
            }
            canvas.drawLine(eventOffset, timelineY + EVENT_HEIGHT,
                eventOffset + eventWidth, timelineY + EVENT_HEIGHT,
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = getEventColor(event, onScreenEvents, index)
                    strokeWidth = 2.dpToPxF
                })
        }
    }

    /**
     * If the previous or next on-screen event lies within 10,000 ms, the empty name matches no
     * branch in EventUtils and the fallback colour is used. For example, with events at 0, 8,000
     * and 30,000 ms, the first two get the fallback and the third gets its own colour.
     */
    private fun getEventColor(event: Event, drawnEvents: MutableList<Event>, index: Int): Int {
        val previousEvent = if (index > 0) drawnEvents[index - 1].time else null
        val nextEvent = if (index < drawnEvents.lastIndex) drawnEvents[index + 1].time else null
        return context.getColor(
            if ((previousEvent != null && previousEvent + 10_000 >= event.time) ||
                (nextEvent != null && nextEvent <= event.time + 10_000)
            ) {
                EventUtils.getColorResId("")
            } else {
                EventUtils.getColorResId(event.name.orEmpty())
            }
        )
    }

    private fun drawTextLabels(canvas: Canvas) {
        val dateX = canvas.width / 2f
        val checkpoint = canvas.save()
        // Moves the date layout to the horizontal centre.
        canvas.translate(dateX, 0f)
        try {
            dateTextLayout?.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    private fun seekPlayer() {
        // Writes the relative position, not startTime plus it.
        _playerDelegate?.position = latestPosition
    }

    private val eventWidth: Float
        get() {
            // Pixel length of 10 seconds. With a 216 px gap this is 10,000 / 16,666 = 0.6 px on
            // the hour scale and about 217 px on the 10 second scale.
            return 10000f / currentTimeScalePerPx
        }

    private fun recalculateTimeline(dX: Float) {
        val currentPosition = System.currentTimeMillis()
        // A positive dX (drag right) moves the centre back by dX times ms-per-pixel. The move is
        // dropped if the new absolute time would be later than now. For example, 30 px at 16,666
        // ms/px steps back 499,980 ms.
        if (startTime + latestPosition - (currentTimeScalePerPx * dX).toLong() <= currentPosition) {
            invalidateData(latestPosition - (dX * currentTimeScalePerPx).toLong())
        }
    }

    /**
     * A snapshot of the visible window around an absolute centre time, using the width and scale
     * in effect when it was built. The lazy start and end read width the first time init touches
     * them.
     */
    private inner class Timeline(private val centerPosition: Long) {

        val startTimelinePosition: Long by lazy { centerPosition - (width / 2) * currentTimeScalePerPx }
        val endTimelinePosition: Long by lazy { centerPosition + (width / 2) * currentTimeScalePerPx }

        val firstTimeMarkX: Long

        val timeMarks: List<TimeMark>

        private val firstTenMinutesOffset: Long

        init {
            val startTimelinePosition = startTimelinePosition
            // Distance from the left-edge time to the next multiple of the step. For example, a
            // start of 1,000,000 ms on the 600,000 ms scale gives 1,000,000 % 600,000 = 400,000,
            // so the offset is 200,000. A start exactly on a multiple gives a full step, not 0.
            firstTenMinutesOffset =
                timeScales[currentTimeScaleIndex] - startTimelinePosition % timeScales[currentTimeScaleIndex]
            firstTimeMarkX = firstTenMinutesOffset / currentTimeScalePerPx
            // Enough marks to fill from the first mark to the right edge, rounded up.
            val marksCount = ceil((width - firstTimeMarkX.toInt()).toFloat() / MARKS_DISTANCE).toInt()
            timeMarks = List(marksCount) { index ->
                val timeMarkPosition = startTimelinePosition + firstTenMinutesOffset + index * timeScales[currentTimeScaleIndex]
                TimeMark(timeMarkFormatter.format(timeMarkPosition))
            }
        }

        fun calculateOffset(time: Long): Float {
            // Pixels from the left edge; negative for times before it.
            return (time - startTimelinePosition).toFloat() / currentTimeScalePerPx
        }
    }

    private inner class TimeMark(val timeString: String) {
        fun draw(canvas: Canvas) {
            val label = markTextLayout ?: return
            // Writing into the shared Editable changes markTextLayout's text, so each mark sets
            // its own string just before drawing.
            timeMarkString.clear()
            timeMarkString.append(timeString)
            val offset = label.getLineLeft(0)
            val halfOffset = offset / 2
            // Shifts left by half the layout's line-left inset and back after drawing, leaving the
            // origin at the mark for the caller's next translate.
            canvas.translate(-halfOffset, 0f)
            label.draw(canvas)
            canvas.translate(halfOffset, 0f)

            // The tick runs from 14 dp to 1 dp above the label top. The stroke is then set back to
            // 2 dp because the bar reuses this paint.
            inactiveTimelinePaint.strokeWidth = 1.dpToPxF
            canvas.drawLine(0f, (-14).dpToPxF, 0f, (-1).dpToPxF, inactiveTimelinePaint)
            inactiveTimelinePaint.strokeWidth = 2.dpToPxF
        }
    }

    private inner class TimelinePeriod(private val startTime: Long, private val endTime: Long) {
        val isOnScreen: Boolean
            get() {
                val timeLine = timeline
                // True if the period overlaps the window at all; startX and endX then clamp its
                // ends to 0 and width.
                return timeLine != null && endTime > timeLine.startTimelinePosition &&
                    startTime < timeLine.endTimelinePosition
            }

        val startX: Float
            get() {
                val timeline = timeline
                return timeline?.calculateOffset(startTime)?.coerceAtLeast(0f) ?: 0f
            }

        val endX: Float
            get() {
                val timeline = timeline
                return timeline?.calculateOffset(endTime)?.coerceAtMost(width.toFloat()) ?: width.toFloat()
            }

    }

    private fun dynamicLayout(string: CharSequence, paint: TextPaint, width: Int, align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder.obtain(string, paint, width)
                .setAlignment(align)
                .setIncludePad(true)
                .build()
        } else {
            DynamicLayout(string, paint, width, align, 0f, 4.dpToPxF, true)
        }

    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // AT_MOST caps the desired size, EXACTLY takes the parent's size, and any other mode keeps
        // the desired size. For example, a desired 168 px under AT_MOST 100 gives 100.
        if (specMode == MeasureSpec.AT_MOST) {
            result = desiredSize.coerceAtMost(specSize)
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = desiredSize
        }
        return result
    }

    class TimelineEvent(val startTime: Long)
}
