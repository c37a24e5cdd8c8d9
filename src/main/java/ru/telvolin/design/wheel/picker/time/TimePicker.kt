package ru.telvolin.design.wheel.picker.time

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Locale
import ru.telvolin.design.wheel.TextItem
import ru.telvolin.design.wheel.WheelItem
import ru.telvolin.design.wheel.picker.date.DatePickerFactory
import ru.telvolin.design.wheel.view.WheelView

/**
 * Two looping wheels, hours 00–23 and minutes 00–59, side by side.
 */
class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Слушатель выбора времени
     */
    interface TimeSelectListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }

    private var timeSelectListener: TimeSelectListener? = null
    private val hourView = createWheel(DatePickerFactory.MIN_HOUR..DatePickerFactory.MAX_HOUR)
    private val minuteView = createWheel(DatePickerFactory.MIN_MINUTE..DatePickerFactory.MAX_MINUTE)

    init {
        orientation = HORIZONTAL
        addView(hourView)
        addView(minuteView)
    }

    fun getHour(): Int = hourView.selectedItem.toIntOrNull() ?: DatePickerFactory.MIN_HOUR

    fun getMinute(): Int = minuteView.selectedItem.toIntOrNull() ?: DatePickerFactory.MIN_MINUTE

    fun setTime(hour: Int, minute: Int) {
        hourView.setSelection(format(hour))
        minuteView.setSelection(format(minute))
    }

    fun setTimeSelectListener(listener: TimeSelectListener?) {
        timeSelectListener = listener
    }

    private fun createWheel(range: IntRange): WheelView = WheelView(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        isLooping = true
        items = range.map { TextItem(format(it)) }
        setOnWheelViewListener(object : WheelView.OnWheelViewListener {
            override fun onSelected(selectedIndex: Int, item: WheelItem?) {
                timeSelectListener?.onTimeSelected(getHour(), getMinute())
            }
        })
    }

    private fun format(value: Int) = String.format(Locale.getDefault(), "%02d", value)
}
