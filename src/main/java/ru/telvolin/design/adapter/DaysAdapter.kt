/*
 * Binds a month grid of day cells in a RecyclerView. Each cell shows its day number over a
 * two-layer background: a band that draws the selected range, and a rounded marker for the range
 * endpoints. For each position the binder works out the grid column, whether the neighbours are
 * real days, and whether the day lies outside the min/max bounds or among the inactive days. From
 * these it picks the text, band and marker colours. Shapes come either from drawable resources or
 * from the shared highlight model, and colours are cached per resource id. Clicks report the day's
 * time to the callback, throttled by a short delay.
 */
package ru.telvolin.design.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.CalendarUtils
import ru.telvolin.design.calendar.R
import ru.telvolin.design.model.DayHighlightModel
import ru.telvolin.design.model.Period
import ru.telvolin.design.option.InactiveDays

private const val FIRST_DAY_IN_WEEK_INDEX = 0
private const val LAST_DAY_IN_WEEK_INDEX = 6
private const val DAYS_IN_WEEK_COUNT = 7
/**
 * Minimum gap in milliseconds between two accepted clicks, compared against differences of
 * System.currentTimeMillis.
 */
private const val ITEM_CLICK_DELAY = 300

internal class DaysAdapter(
    private val days: MutableList<DayEntity>,
    private val period: Period,
    private val inactiveDays: InactiveDays,
    private val minTime: Long,
    private val maxTime: Long,
    private val onDayClickListener: (Long) -> Unit,
    private val insetMarked: Int,
    private val highlightModel: DayHighlightModel
) : RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    /**
     * Time of the last click passed to the callback. It is shared by all cells, so a quick tap on
     * another day is also ignored.
     */
    private var lastClickTime = 0L

    /**
     * Resolved colour ints keyed by colour resource id, filled lazily on first use.
     */
    private val cachedColors: MutableMap<Int, Int> = mutableMapOf()

    /**
     * The id is just the adapter position, so a slot keeps the same id even after setDays replaces
     * the data.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mts_calendar_day_layout, parent, false)
        return DayViewHolder(view)
    }

    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(
        holder: DayViewHolder,
        position: Int
    ) {
        val dayEntity = days[position]
        val context = holder.itemView.context

        // Cells with time -1 count as grid fillers. A day whose previous neighbour is a filler, or
        // lies before index 0, starts the month, so position 0 always counts as first. Likewise
        // the last index always counts as last.
        val isFirstDayInMonth = !(position - 1 >= 0 && days[position - 1].time != -1L)
        val isLastDayInMonth = !(position + 1 < days.size && days[position + 1].time != -1L)
        // Column index 0..6 within the week row, assuming rows of seven cells starting at position
        // 0. For example, position 13 gives 6, the last column.
        val isCurrentDayOfWeek = position % DAYS_IN_WEEK_COUNT
        val background = getBackgroundShape(
            context,
            dayEntity,
            period,
            isFirstDayInMonth,
            isLastDayInMonth,
            isCurrentDayOfWeek
        )
        val isInactiveMinDay = CalendarUtils.isSameDay(dayEntity.time, minTime)
        val isInactiveMaxDay = CalendarUtils.isSameDay(dayEntity.time, maxTime)
        // Set when the day falls before minTime or after maxTime on a different calendar day, or
        // when CalendarUtils reports it inactive for its column. The min and max days themselves
        // are therefore not excluded by time.
        val isItemClickable = (dayEntity.time < minTime && !isInactiveMinDay) ||
            (dayEntity.time > maxTime && !isInactiveMaxDay) ||
            CalendarUtils.isInactiveDay(isCurrentDayOfWeek, dayEntity.time, inactiveDays)
        // Today and endpoints take precedence over the excluded style. An endpoint on today uses
        // greyscale_0, plain today uses brand_primary, other endpoints use text_inverted and
        // excluded days use text_tertiary.
        val textColor = when {
            dayEntity.isToday && dayEntity.isMarked() -> getCacheColor(context, R.color.greyscale_0)
            dayEntity.isToday -> getCacheColor(context, R.color.brand_primary)
            dayEntity.isMarked() -> getCacheColor(context, R.color.text_inverted)
            isItemClickable -> getCacheColor(context, R.color.text_tertiary)
            else -> getCacheColor(context, R.color.text_primary)
        }
        // The band colour is cleared for an endpoint with no neighbour on the range side: a start
        // in the last column or on the month's last day, or an end in the first column or on the
        // month's first day. Otherwise range cells and endpoints get background_secondary.
        val backgroundColor = when {
            dayEntity.isFrom && isCurrentDayOfWeek == LAST_DAY_IN_WEEK_INDEX -> getCacheColor(
                context,
                android.R.color.transparent
            )
            dayEntity.isTo && isCurrentDayOfWeek == FIRST_DAY_IN_WEEK_INDEX -> getCacheColor(
                context,
                android.R.color.transparent
            )
            dayEntity.isFrom && isLastDayInMonth -> getCacheColor(context, android.R.color.transparent)
            dayEntity.isTo && isFirstDayInMonth -> getCacheColor(context, android.R.color.transparent)
            dayEntity.inRange -> getCacheColor(context, R.color.background_secondary)
            dayEntity.isMarked() -> getCacheColor(context, R.color.background_secondary)
            else -> getCacheColor(context, android.R.color.transparent)
        }
        // Holds the marker drawable: a fully rounded shape for endpoints and a square one
        // otherwise, which is tinted transparent below.
        val foregroundColor = getForegroundShape(dayEntity.isMarked(), context)
        val foregroundShapeColor = when {
            dayEntity.isMarked() && dayEntity.isToday -> getCacheColor(context, R.color.brand_primary)
            dayEntity.isMarked() -> getCacheColor(context, R.color.control_secondary_active)
            else -> getCacheColor(context, android.R.color.transparent)
        }

        // mutate() is called before tinting so that a tint on a resource drawable does not spread
        // through its shared state to other cells loaded from the same resource.
        background?.mutate()?.setTint(backgroundColor)
        foregroundColor?.mutate()?.setTint(foregroundShapeColor)

        holder.day.apply {
            text = days[position].text
            setTextColor(textColor)
            // Drops the recycled view's old background resource before the new layered one is set.
            setBackgroundResource(0)

            // Layer 0 is the range band, and layer 1 is the endpoint marker drawn on top.
            val drawable = LayerDrawable(arrayOf(background, foregroundColor))

            // The band is inset by insetMarked only on the left of a start cell and the right of
            // an end cell, so it starts and stops where the marker does rather than at the cell
            // edge.
            drawable.setLayerInset(
                0,
                if (dayEntity.isFrom) insetMarked else 0,
                0,
                if (dayEntity.isTo) insetMarked else 0,
                0
            )
            // The marker is inset on both sides; with insetMarked 8 in a 48 px cell it spans 32
            // px.
            drawable.setLayerInset(1, insetMarked, 0, insetMarked, 0)
            this.background = drawable
        }

        // The listener captures this bind's dayEntity and flag, and each rebind installs a new
        // listener.
        holder.itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Only days without the exclusion flag trigger the callback, and only when more than
            // 300 ms have passed since the last accepted click. Rejected taps do not reset the
            // timer.
            if (!isItemClickable && currentTime - lastClickTime > ITEM_CLICK_DELAY) {
                lastClickTime = currentTime
                onDayClickListener(dayEntity.time)
            }
        }
    }

    private fun getForegroundShape(
        isMarked: Boolean,
        context: Context
    ): Drawable? {
        return if (isMarked) {
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_full_rounded)
        } else {
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_no_rounded)
        }
    }

    /**
     * Replaces the backing list's contents in place and redraws every cell, since no per-item diff
     * is computed.
     */
    fun setDays(data: List<DayEntity>) {
        days.clear()
        days.addAll(data)
        notifyDataSetChanged()
    }

    private fun getBackgroundShape(
        context: Context,
        dayEntity: DayEntity,
        period: Period,
        isFirstDayInMonth: Boolean,
        isLastDayInMonth: Boolean,
        isCurrentDayOfWeek: Int
    ): Drawable? {
        return when {
            // Endpoint cells take their band from resources chosen by period, range cells use the
            // highlight model's shared shapes, and all other cells get the square resource.
            dayEntity.isMarked() -> getMarkedBackgroundDrawable(
                context,
                dayEntity.time,
                period
            )
            dayEntity.inRange -> getInRangeDrawable(
                isFirstDayInMonth, isLastDayInMonth, isCurrentDayOfWeek
            )
            else -> ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_no_rounded)
        }
    }

    private fun getInRangeDrawable(
        isFirstDayInMonth: Boolean,
        isLastDayInMonth: Boolean,
        isCurrentDayOfWeek: Int
    ): Drawable? {
        return when {
            // A lone range cell at a row end and month start, or at a row start and month end, is
            // rounded on both sides. Cells that
            // continue a band round their end at a row end or month end. All other cells start a
            // band.
            isCurrentDayOfWeek == LAST_DAY_IN_WEEK_INDEX && isFirstDayInMonth -> highlightModel.fullRoundedShape
            isCurrentDayOfWeek == FIRST_DAY_IN_WEEK_INDEX && isLastDayInMonth -> highlightModel.fullRoundedShape
            isCurrentDayOfWeek != FIRST_DAY_IN_WEEK_INDEX && !isFirstDayInMonth -> {
                if (isCurrentDayOfWeek == LAST_DAY_IN_WEEK_INDEX || isLastDayInMonth) {
                    highlightModel.endRoundedShape
                } else {
                    highlightModel.noRoundedShape
                }
            }
            else -> highlightModel.startRoundedShape
        }
    }

    /**
     * Matches the exact time against period.from and period.to, so an endpoint whose time equals
     * neither falls through to the square shape.
     */
    private fun getMarkedBackgroundDrawable(
        context: Context,
        day: Long,
        period: Period
    ): Drawable? {
        var itemBackground: Drawable? = null
        val startPeriodBackground =
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_start_rounded)
        val finishPeriodBackground =
            ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_end_rounded)

        when {
            // A to of -1 means only the start is chosen, so the single endpoint is rounded on both
            // sides. If from equals to, the from branch wins and the start shape is used.
            day == period.from && period.to == -1L -> {
                itemBackground = ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_full_rounded)
            }
            day == period.from -> itemBackground = startPeriodBackground
            day == period.to -> itemBackground = finishPeriodBackground
            else -> {
                itemBackground = ContextCompat.getDrawable(context, R.drawable.bg_mts_calendar_no_rounded)
            }
        }
        return itemBackground
    }

    override fun getItemCount(): Int = days.size

    /**
     * The first context that resolves a colour fixes its value for the rest of this adapter's
     * life.
     */
    private fun getCacheColor(context: Context, @ColorRes item: Int): Int {
        return cachedColors.getOrPut(item) { ContextCompat.getColor(context, item) }
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Text view with id day_item that shows the number and carries the layered background.
         */
        var day: TextView = itemView.findViewById(R.id.day_item)
    }
}
