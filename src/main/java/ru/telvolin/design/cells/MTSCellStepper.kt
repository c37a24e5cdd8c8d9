package ru.telvolin.design.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Cell with a "−" / value / "+" stepper in its right block.
 */
open class MTSCellStepper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MTSCell(context, attrs, defStyle) {

    private var value: Int = 0
    private var valueChangeListener: ((Int) -> Unit)? = null
    private lateinit var valueView: TextView

    override fun initView() {
        super.initView()
        valueView = TextView(context)
        binding.rightBlock.addView(LinearLayout(context).apply {
            addView(Button(context).apply { text = "−"; setOnClickListener { changeValue(value - 1) } })
            addView(valueView)
            addView(Button(context).apply { text = "+"; setOnClickListener { changeValue(value + 1) } })
        })
        setValue(value)
    }

    fun setValue(value: Int) {
        this.value = value
        valueView.text = value.toString()
    }

    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        valueChangeListener = listener
    }

    private fun changeValue(newValue: Int) {
        setValue(newValue)
        valueChangeListener?.invoke(newValue)
    }
}
