package ru.telvolin.design.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.telvolin.design.cell.R
import ru.telvolin.design.enum_.CounterType

/**
 * Cell with a data text, a counter indicator and a navigation arrow in its right block.
 */
open class MTSCellCounterWithData @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    private lateinit var dataView: TextView
    private lateinit var counterView: TextView
    private lateinit var arrowView: ImageView

    override fun initView() {
        super.initView()
        dataView = TextView(context)
        counterView = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.text_inverted))
        }
        arrowView = LayoutInflater.from(context).inflate(R.layout.mts_cell_icon, null, false) as ImageView
        binding.rightBlock.addView(LinearLayout(context).apply {
            addView(dataView)
            addView(counterView)
            addView(arrowView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        })
        setCounterType(CounterType.PRIMARY)
    }

    fun setCounterType(type: CounterType) {
        counterView.setBackgroundColor(ContextCompat.getColor(context, type.backgroundColor))
    }

    fun setCounter(value: String) {
        counterView.text = value
    }

    fun setData(text: String?) {
        dataView.text = text
        dataView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setArrowVisible(isVisible: Boolean) {
        arrowView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
