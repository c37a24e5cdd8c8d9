/*
 * Extends a button with a struck-through base price and a current price, both inflated into the
 * button's additional content area. Each constructor inflates these views before reading XML
 * attributes, because the price setters look the views up by id and skip them when they are
 * absent. Each setter stores the string, copies the label's style and color onto its view, hides
 * the view when the string is empty and refreshes the content description. Both strings are saved
 * and restored with the view state.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

import ru.telvolin.design.button.R

/**
 * Кнопка с полем отображения цены.
 *
 * Для различных размеров задается соотвествующий стиль текста
 * и компенсирующие (padding) поля отступов текста.
 * Пример:
 * ```
 * <ru.telvolin.design.ButtonPrice ...>
 *   android:id="@+id/button"
 *   app:buttonPriceText="Цена"
 * </ru.telvolin.design.ButtonPrice>
 * ```
 */
open class ButtonPrice : Button {

    /**
     * Отображаемая цена.
     */
    var price: String = ""
        set(value) {
            // The field is stored even when the price view is not found, so onSaveInstanceState
            // still returns the value.
            field = value

            (findViewById<View>(R.id.mtsButtonPrice) as? TextView)?.apply {
                text = value
                setTextStyle(heightState.textStyle)
                setTextColor(binding.textView.currentTextColor)
                // An empty string makes the view GONE, so it takes no space in the row.
                isVisible = value.isNotEmpty()
            }
            // For label "Buy" and price "100" the description is "Buy 100"; a null label adds
            // nothing, which leaves " 100".
            updateContentDescription("${text ?: ""} $value")
        }

    private var basePrice = ""

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // initView must run before readAttributes, because the setters find the price views by id
        // and those lookups return null before inflation.
        initView()
        readAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    /**
     * Задает отображаемую базовую цена.
     */
    private fun setBasePrice(value: String) {
        basePrice = value

        (findViewById<View>(R.id.mtsButtonBasePrice) as? TextView)?.apply {
            text = value
            setTextStyle(heightState.textStyle)
            setTextColor(binding.textView.currentTextColor)
            isVisible = value.isNotEmpty()
        }
        // The strike-through view takes the label's current color as a tint and is shown only
        // while the base price is non-empty.
        findViewById<View>(R.id.mtsStrikeView)?.apply {
            background.colorFilter =
                PorterDuffColorFilter(binding.textView.currentTextColor, PorterDuff.Mode.SRC_ATOP)
            isVisible = value.isNotEmpty()
        }
        updateContentDescription("${text ?: ""} $value")
    }

    /**
     * Читает настройки поля образа кнопка.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ButtonPrice
        )
        // The finally block recycles the typed array even if a setter throws.
        try {
            setBasePrice(typedArray.getString(R.styleable.ButtonPrice_buttonBasePriceText) ?: "")
            price = typedArray.getString(R.styleable.ButtonPrice_buttonPriceText) ?: ""
        } finally {
            typedArray.recycle()
        }
    }

    /** Инициализация содержимого кнопки с ценой */
    private fun initView() {
        // Makes the content area visible and fills it with the base-price view followed by the
        // price view, which fixes their order inside it.
        binding.additionalContent.apply {
            isVisible = true
            val inflater = LayoutInflater.from(context)
            val basePriceTextView =
                inflater.inflate(R.layout.layout_mts_button_base_price, null, false)
            // The margin is set after addView because a view inflated with a null root gets layout
            // params only when the parent assigns defaults. The cast expects additionalContent to
            // be a LinearLayout.
            addView(basePriceTextView)
            addView(
                inflater.inflate(R.layout.layout_mts_button_price, null, false)
            )
            (basePriceTextView.layoutParams as LinearLayout.LayoutParams).marginEnd =
                resources.getDimensionPixelSize(R.dimen.mts_button_base_price_margin_end)
        }
        // At this point price is still empty, so the description is the label followed by a space.
        updateContentDescription("${text ?: ""} $price")
    }

    override fun onSaveInstanceState(): Parcelable {
        return ButtonPriceSavedState(super.onSaveInstanceState()).apply {
            this.price = this@ButtonPrice.price
            this.basePrice = this@ButtonPrice.basePrice
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ButtonPriceSavedState) {
            super.onRestoreInstanceState(state.superState)
            // As in readAttributes, the price goes last so the description reads the label plus the price.
            setBasePrice(state.basePrice)
            price = state.price
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onTextColorChanged(color: Int) {
        (findViewById<View>(R.id.mtsButtonPrice) as? TextView)?.setTextColor(color)
        (findViewById<View>(R.id.mtsButtonBasePrice) as? TextView)?.setTextColor(color)
        findViewById<View>(R.id.mtsStrikeView)?.apply {
            background?.colorFilter =
                PorterDuffColorFilter(binding.textView.currentTextColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onTextStyleChanged() {
        binding.textView.setTextStyle(R.style.MTS_Typography2_C1_Bold_Uppercase)
    }

    override fun onSizeChanged() {
        // Horizontal and vertical padding come from separate dimensions of the current height
        // state. They are applied symmetrically, with left equal to right and top equal to bottom.
        val horizontalPadding = resources.getDimensionPixelOffset(heightState.priceTextPadding)
        val verticalPadding = resources.getDimensionPixelOffset(heightState.verticalTextPadding)
        binding.textContainer.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }
}
