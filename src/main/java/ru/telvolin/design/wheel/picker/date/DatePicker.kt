/*
 * Date picker made of three wheels side by side, for day, month and year. Bounds, the current
 * selection and column visibility all live in a DatePickerFactory. Scrolling a wheel hands the
 * chosen label to the factory. The factory holds this view as its DatePickerListener, so it can
 * call onYearChanged, onMonthChanged, onDayChanged or onConfigsChanged, which rebuild the
 * dependent wheels and notify dataSelectListener. A full rebuild runs year, then month, then day,
 * because each later list is read from the factory after the earlier choice has been set there.
 * Public setters write to the factory first and then refresh only the affected wheel.
 */
package ru.telvolin.design.wheel.picker.date

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Calendar
import java.util.Locale
import ru.telvolin.design.modalcard.R
import ru.telvolin.design.wheel.TextItem
import ru.telvolin.design.wheel.WheelItem
import ru.telvolin.design.wheel.view.WheelView

/**
 * Acts as its own DatePickerListener, so the factory created in init reports selection and
 * configuration changes back to this view.
 */
class DatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DatePickerListener {

    private var container: LinearLayout? = null

    /**
     * Same string array the factory receives, loaded on first use so that month labels on the
     * wheel can be turned back into an index.
     */
    private val monthNames by lazy { resources.getStringArray(R.array.mts_calendar_months) }

    /**
     * Пикер для дней
     */
    private var dayView: WheelView? = null

    /**
     * Пикер для месяцев
     */
    private var monthView: WheelView? = null

    /**
     * Пикер для годов
     */
    private var yearView: WheelView? = null

    /**
     * Вью для дней
     */
    private var daysContainer: LinearLayout? = null

    /**
     * Вью для месяцев
     */
    private var monthsContainer: LinearLayout? = null

    /**
     * Вью для годов
     */
    private var yearsContainer: LinearLayout? = null

    /**
     * Фабрика календаря
     */
    private lateinit var factory: DatePickerFactory

    /**
     * Слушатель изменений даты
     */
    interface DataSelectListener {
        fun onDateSelected(date: Long, day: Int, month: Int, year: Int)
    }

    /**
     * Stays null until assigned; while it is null, notifyDateSelect does nothing.
     */
    var dataSelectListener: DataSelectListener? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the view fields; if it were above them, their null initializers would run afterwards
     * and drop the views built here.
     */
    init {
        init(context)
    }

    var minDate: Long
        get() = factory.minDate.date
        set(date) {
            factory.setMinDate(date)
        }

    var maxDate: Long
        get() = factory.maxDate.date
        set(date) {
            factory.setMaxDate(date)
        }

    /**
     * Hiding stops the day wheel's scroller and removes its column from the row; setting true only
     * updates the factory here.
     */
    var daysIsVisible: Boolean
        get() = factory.daysIsVisible
        set(isVisible) {
            factory.setIsVisibleDays(isVisible)
            if (!isVisible) {
                dayView!!.stopScrollerTask()
                container!!.removeView(daysContainer)
            }
        }

    var monthsIsVisible: Boolean
        get() = factory.monthsIsVisible
        set(isVisible) {
            factory.setIsVisibleMonths(isVisible)
            if (!isVisible) {
                monthView!!.stopScrollerTask()
                container!!.removeView(monthsContainer)
            }
        }

    var yearsIsVisible: Boolean
        get() = factory.yearsIsVisible
        set(isVisible) {
            factory.setIsVisibleYears(isVisible)
            if (!isVisible) {
                yearView!!.stopScrollerTask()
                container!!.removeView(yearsContainer)
            }
        }

    /**
     * Reads and writes the factory's stored date value directly, unlike selectedDate below, which
     * rebuilds a time from the year, month and day fields.
     */
    var date: Long
        get() = factory.selectedDate.date
        set(date) {
            factory.setSelectedDate(date)
        }

    /**
     * Инициализация вью
     */
    private fun init(context: Context) {
        orientation = HORIZONTAL
        factory = DatePickerFactory(this, resources.getStringArray(R.array.mts_calendar_months))
        val mainLayout = FrameLayout(context)
        mainLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(mainLayout)

        container = LinearLayout(context)
        container!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        container!!.orientation = HORIZONTAL
        mainLayout.addView(container)

        setUpInitialViews()
    }

    /**
     * Создание и добавление пикеров дней, месяцев и годов
     */
    private fun setUpInitialViews() {
        // Clearing first makes a repeated call replace the columns instead of appending more;
        // adding in day, month, year order fixes their left-to-right placement.
        container!!.removeAllViews()

        container!!.addView(createDayView())
        container!!.addView(createMonthView())
        container!!.addView(createYearView())

        setUpCalendar()
    }

    /**
     * Заполнение списков для всех компонентов под текущее состояние
     */
    private fun setUpCalendar() {
        // Year must come first, since the month list depends on the year and the day list on both.
        setUpYearView()
        setUpMonthView()
        setUpDayView()
    }

    private fun setUpYearView() {
        val (year) = factory.selectedDate
        val yearsList = factory.getYearList()

        // Items are replaced only when the wheel is empty or when its entries, with three dropped
        // from each end, differ from the factory's year list.
        if (yearView!!.items.isEmpty() || yearView!!.items.subList(3, yearView!!.items.size - 3) != yearsList) {
            yearView!!.items = yearsList.map { TextItem(it) }
        }

        // With fewer than three years the item views are only redrawn; otherwise the wheel scrolls
        // to the entry whose text equals the selected year.
        if (yearsList.size < 3) {
            yearView!!.refreshItemView()
        } else {
            yearView!!.setSelection(yearsList.indexOf("$year"))
        }

        yearView!!.startScrollerTask()

        // Hands the year read at the start back to the factory once the wheel is positioned.
        factory.setSelectedYear(year)
    }

    private fun setUpMonthView() {
        val month = factory.selectedDate.month
        val monthList = factory.getMonthList()

        // The month wheel wraps around except when factory.isBorderYear() is true.
        monthView!!.isLooping = !factory.isBorderYear()

        monthView!!.items = monthList.map { TextItem(it) }
        // The offset is month minus monthMin. On a looping wheel an offset below 3 is shifted by
        // one full list length. For example, with monthMin 0 and 12 months, month 1 gives index 13
        // and month 5 gives index 5. A non-looping wheel uses the offset as is.
        val selectionIndex: Int = if (month - factory.monthMin < 3 && !factory.isBorderYear()) {
            month - factory.monthMin + monthList.size
        } else {
            month - factory.monthMin
        }
        monthView!!.setSelection(selectionIndex)

        monthView!!.startScrollerTask()
        factory.setSelectedMonth(month)
    }

    private fun setUpDayView() {
        val (_, _, day) = factory.selectedDate
        val dayList = factory.getDayList()

        dayView!!.isLooping = !factory.isBorderMonth()

        dayView!!.items = dayList.map { TextItem(it) }
        // The day is padded to two digits, so 7 becomes "07"; selecting by this text finds the
        // item only if the day list uses the same form.
        val selectedDay = String.format(Locale.getDefault(), "%02d", day)
        dayView!!.setSelection(selectedDay)

        dayView!!.startScrollerTask()
    }

    private fun createYearView(): LinearLayout {
        yearView = WheelView(context).apply {
            this.contentDescription = context.getString(R.string.wheel_year_picker)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setOnWheelViewListener(object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: WheelItem?) {
                    if (item is TextItem) {
                        // Year labels are plain numbers, so the text is parsed straight to Int.
                        factory.setSelectedYear(item.text.toInt())
                    }
                }
            })
            id = View.generateViewId()
        }

        yearsContainer = wheelContainerView()
        yearsContainer!!.addView(yearView)

        return yearsContainer as LinearLayout
    }

    private fun createMonthView(): LinearLayout {
        monthView = WheelView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setOnWheelViewListener(object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: WheelItem?) {
                    if (item is TextItem) {
                        // Month labels are names, so they go through getIndexOfMonth to get the
                        // index the factory expects.
                        factory.setSelectedMonth(getIndexOfMonth(item.text))
                    }
                }
            })
            isLooping = true
            id = View.generateViewId()
        }
        monthsContainer = wheelContainerView()

        monthsContainer!!.addView(monthView)

        return monthsContainer as LinearLayout
    }

    /**
     * Получить ordinal месяца как в Enum.DateMonth
     * @param month наименование месяца из массива {mts_calendar_months}
     * @return ordinal или JANUARY.ordinal при отсутствии такого значения
     */
    private fun getIndexOfMonth(month: String): Int {
        // The position in the resource array serves as the month ordinal, so the array order must
        // follow DateMonth.
        val monthIndex = monthNames.indexOfFirst { it.lowercase() == month.lowercase() }
        return if (monthIndex == -1) {
            DateMonth.JANUARY.ordinal
        } else {
            monthIndex
        }
    }

    private fun createDayView(): LinearLayout {
        dayView = WheelView(context).apply {
            this.contentDescription = context.getString(R.string.wheel_day_picker)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setOnWheelViewListener(object : WheelView.OnWheelViewListener {
                override fun onSelected(selectedIndex: Int, item: WheelItem?) {
                    if (item is TextItem) {
                        factory.setSelectedDay(item.text.toInt())
                    }
                }
            })
            isLooping = true
            id = View.generateViewId()
        }
        daysContainer = wheelContainerView()

        daysContainer!!.addView(dayView)

        return daysContainer as LinearLayout
    }

    private fun wheelContainerView(): LinearLayout {
        return LinearLayout(context).apply {
            // Zero width with weight 1 gives every column still in the row an equal share of its
            // width.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            orientation = VERTICAL
        }
    }

    /**
     * Когда меняется год, обновить дни и месяцы. Уведомить слушателя об выборе новой даты
     */
    override fun onYearChanged() {
        // Month and day lists both depend on the year, so both are rebuilt before the listener
        // hears the new date.
        setUpMonthView()
        setUpDayView()
        notifyDateSelect()
    }

    /**
     * Когда меняется мес, обновить дни. Уведомить слушателя об выборе новой даты
     */
    override fun onMonthChanged() {
        setUpDayView()
        notifyDateSelect()
    }

    /**
     * A day change alters no other wheel, so it only notifies.
     */
    override fun onDayChanged() {
        notifyDateSelect()
    }

    /**
     * Когда настройки были изменены извне, нужно перестроить вью
     */
    override fun onConfigsChanged() {
        setUpCalendar()
    }

    override fun getYear(): Int {
        // An empty selection falls back to DEFAULT_YEAR (1900); any other text is parsed as Int.
        return if (yearView!!.selectedItem.length == 0) DEFAULT_YEAR else yearView!!.selectedItem.toInt()
    }

    override fun getMonth(): DateMonth {
        // On a non-looping wheel the current item is selected again by its own text before it is
        // read.
        if (!monthView!!.isLooping) {
            monthView!!.setSelection(monthView!!.selectedItem)
        }
        return DateMonth.valueOf(getIndexOfMonth(monthView!!.selectedItem))
    }

    override fun getDay(): Int {
        // An empty selection falls back to DEFAULT_DAY (1); any other text is parsed as Int.
        return if (dayView!!.selectedItem.length == 0) DEFAULT_DAY else dayView!!.selectedItem.toInt()
    }

    /**
     * Уведомить слушателя об выборе новой даты
     */
    private fun notifyDateSelect() {
        val date = factory.selectedDate
        if (dataSelectListener != null) {
            dataSelectListener!!.onDateSelected(date.date, date.day, date.month, date.year)
        }
    }

    fun setMaxDay(day: Int) {
        // Writes the bound straight into the factory's maxDate and rebuilds only the day wheel;
        // the month and year wheels keep their items.
        factory.maxDate.day = day
        setUpDayView()
    }

    fun setMinDay(day: Int) {
        factory.minDate.day = day
        setUpDayView()
    }

    fun setMaxMonth(month: DateMonth) {
        // Stores the ordinal as the bound's month and rebuilds only the month wheel, which also
        // recomputes its looping.
        factory.maxDate.month = month.ordinal
        setUpMonthView()
    }

    fun setMinMonth(month: DateMonth) {
        factory.minDate.month = month.ordinal
        setUpMonthView()
    }

    fun setMaxYear(year: Int) {
        // An unchanged year returns early, so the year wheel is neither rebuilt nor scrolled.
        if (factory.maxDate.year == year) return
        factory.maxDate.year = year
        setUpYearView()
    }

    fun setMinYear(year: Int) {
        if (factory.minDate.year == year) return
        factory.minDate.year = year
        setUpYearView()
    }

    /**
     * Задание года
     * @param year Int
     */
    fun setSelectedYear(year: Int) {
        // The factory is updated first so that setUpYearView reads the new year from selectedDate.
        factory.setSelectedYear(year)
        setUpYearView()
    }

    /**
     * Задание месяца
     * @param month DateMonth
     */
    fun setSelectedMonth(month: DateMonth) {
        factory.setSelectedMonth(month.ordinal)
        setUpMonthView()
    }

    /**
     * Задание дня
     * @param day Int
     */
    fun setSelectedDay(day: Int) {
        factory.setSelectedDay(day)
        setUpDayView()
    }

    val selectedDate: Long
        get() {
            // Starts from the current moment, so the result keeps the present time of day. The
            // month goes into Calendar.MONTH unchanged, which treats it as zero-based, the same as
            // the DateMonth ordinals used elsewhere.
            val instance = Calendar.getInstance(Locale.getDefault())
            instance.set(Calendar.YEAR, factory.selectedDate.year)
            instance.set(Calendar.MONTH, factory.selectedDate.month)
            instance.set(Calendar.DAY_OF_MONTH, factory.selectedDate.day)
            return instance.timeInMillis
        }

    companion object {
        /**
         * Fallbacks that getDay and getYear return when the wheel's selected text is empty.
         */
        private const val DEFAULT_DAY = 1
        private const val DEFAULT_YEAR = 1900
    }
}
