package ru.telvolin.design.wheel.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.telvolin.design.modalcard.R
import ru.telvolin.design.wheel.TextItem
import ru.telvolin.design.wheel.WheelItem

/**
 * Vertical wheel of text entries: the entry in the middle row is the selected one. A looping wheel
 * shows its entries three times over and keeps the selection in the middle copy.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /** Слушатель выбора элемента */
    interface OnWheelViewListener {
        fun onSelected(selectedIndex: Int, item: WheelItem?)
    }

    private val itemHeight = (ITEM_HEIGHT_DP * resources.displayMetrics.density).toInt()
    private val itemsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var listener: OnWheelViewListener? = null
    private var values: List<WheelItem> = emptyList()
    private var shown: List<WheelItem> = emptyList()
    private var selectedIndex = 0
    private var lastScrollY = 0

    private val scrollerTask = object : Runnable {
        override fun run() {
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY
                postDelayed(this, SCROLL_CHECK_DELAY)
                return
            }
            selectedIndex = (scrollY + itemHeight / 2) / itemHeight
            if (isLooping && values.isNotEmpty()) {
                selectedIndex = values.size + selectedIndex % values.size
            }
            selectedIndex = selectedIndex.coerceIn(0, (shown.size - 1).coerceAtLeast(0))
            scrollTo(0, selectedIndex * itemHeight)
            refreshItemView()
            listener?.onSelected(selectedIndex, shown.getOrNull(selectedIndex))
        }
    }

    /** Зацикленный список: после последнего элемента снова идет первый */
    var isLooping: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            rebuild()
        }

    /** Элементы колеса с [OFFSET] пустыми элементами с каждого края */
    var items: List<WheelItem>
        get() = padding() + shown + padding()
        set(value) {
            values = value
            rebuild()
        }

    /** Текст выбранного элемента, пустой без элементов */
    val selectedItem: String
        get() = (shown.getOrNull(selectedIndex) as? TextItem)?.text.orEmpty()

    init {
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        addView(itemsLayout)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY)
        )
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) startScrollerTask()
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        refreshItemView()
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener?) {
        this.listener = listener
    }

    /** Выбирает элемент по индексу в показанном списке (без пустых краев) */
    fun setSelection(index: Int) {
        selectedIndex = index.coerceIn(0, (shown.size - 1).coerceAtLeast(0))
        post { scrollTo(0, selectedIndex * itemHeight) }
        refreshItemView()
    }

    /** Выбирает элемент по тексту; в зацикленном колесе в средней копии */
    fun setSelection(text: String) {
        val index = values.indexOfFirst { (it as? TextItem)?.text == text }.coerceAtLeast(0)
        setSelection(if (isLooping) index + values.size else index)
    }

    /** Ждет остановки прокрутки, доводит колесо до ближайшего элемента и сообщает о выборе */
    fun startScrollerTask() {
        removeCallbacks(scrollerTask)
        lastScrollY = scrollY
        postDelayed(scrollerTask, SCROLL_CHECK_DELAY)
    }

    fun stopScrollerTask() {
        removeCallbacks(scrollerTask)
    }

    /** Перекрашивает элементы: выбранный основным цветом, остальные второстепенным */
    fun refreshItemView() {
        val middle = (scrollY + itemHeight / 2) / itemHeight + OFFSET
        for (i in 0 until itemsLayout.childCount) {
            val color = if (i == middle) R.color.text_primary else R.color.text_secondary
            (itemsLayout.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(context, color))
        }
    }

    private fun rebuild() {
        shown = if (isLooping) values + values + values else values
        itemsLayout.removeAllViews()
        items.forEach { item ->
            itemsLayout.addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight)
                gravity = Gravity.CENTER
                text = (item as? TextItem)?.text.orEmpty()
            })
        }
        refreshItemView()
    }

    private fun padding(): List<WheelItem> = List(OFFSET) { TextItem("") }

    private companion object {
        const val OFFSET = 3
        const val ITEM_HEIGHT_DP = 40
        const val SCROLL_CHECK_DELAY = 50L
    }
}
