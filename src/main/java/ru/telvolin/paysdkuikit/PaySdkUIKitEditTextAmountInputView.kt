/*
 * An amount entry field that turns its typed text into a BigDecimal, reports it to the caller and
 * checks it against optional lower and upper limits. On every text change the whitespace-stripped
 * text is parsed, `onAmountChanged` is called, and `checkLimits` sets `isError` before
 * `updateViewState` repaints the background, top label color, bottom error message and clear icon.
 * Focus changes repaint through the same method. Limits are only checked on a text change, so
 * `setAmountLimits` should come before the user types.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.telvolin.paysdkuikit.edit.EditTextWithSuffix
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountTextWithDotReplace
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitEditTextAmountInputView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated before the `findViewById` calls, which fill the non-null
        // view fields.
        inflate(context, R.layout.pay_sdk_uikit_amount_input_view, this)

        editTextAmount = findViewById(R.id.paySdkUIKitEditTextAmount)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageViewInEditText = findViewById(R.id.paySdkUIKitImageViewRightIcon)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)

        // Clearing goes through `setText`, so the text watcher resets `amount` to zero and
        // notifies `onAmountChanged`.
        imageViewInEditText.setOnClickListener {
            setAmount("")
        }

        initEditText()
    }

    private var isError = false

    var onAmountChanged: ((value: BigDecimal) -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null

    private var minLimits: BigDecimal? = null
    private var maxLimits: BigDecimal? = null

    private var amount = BigDecimal.ZERO

    private val editTextAmount: EditTextWithSuffix
    private val imageViewInEditText: ImageView
    private val imageViewHelper: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView

    /**
     * This only stores the bounds and does not re-check the current amount until the text next
     * changes. A null bound means no limit on that side.
     */
    fun setAmountLimits(min: BigDecimal? = null, max: BigDecimal? = null) {
        minLimits = min
        maxLimits = max
    }

    private fun initEditText() {
        editTextAmount.withCurrency = true
        editTextAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editIsFocused?.invoke()
            updateViewState()
        }
        editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(str: Editable?) {
                // Whitespace is removed before parsing, so "1 500" becomes 1500. Empty or
                // non-numeric text gives ZERO.
                amount = if (str.isNullOrEmpty()) {
                    BigDecimal.ZERO
                } else {
                    str.filterNot { it.isWhitespace() }.toString()
                        .toBigDecimalOrNull() ?: BigDecimal.ZERO
                }

                // The callback runs before the limit check, so the listener also receives
                // out-of-range values.
                onAmountChanged?.invoke(amount)
                checkLimits()
            }
        })
    }

    private fun checkLimits() {
        // With min 10 and max 100, an amount of 150 gives true and 50 gives false. Because empty
        // text parses to zero, clearing the field with min 10 set turns on the error.
        isError = minLimits?.let { amount < it } == true ||
                maxLimits?.let { amount > it } == true

        updateViewState()
    }

    private fun updateViewState() {
        if (isError) {
            editTextAmount.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_error)

            // If min were above max, both branches would match and the max message, written last,
            // would remain.
            minLimits?.let {
                if (amount < it) {
                    textViewBottom.text =
                        context.getString(
                            R.string.pay_sdk_uikit_error_min_limits,
                            extPaySdkGetAmountTextWithDotReplace(it)
                        )
                }
            }

            maxLimits?.let {
                if (amount > it) {
                    textViewBottom.text =
                        context.getString(
                            R.string.pay_sdk_uikit_error_max_limits,
                            extPaySdkGetAmountTextWithDotReplace(it)
                        )
                }
            }
        } else {
            // The focused background is used only when there is no error; the error background
            // takes priority.
            editTextAmount.setBackgroundResource(
                if (editTextAmount.isFocused)
                    R.drawable.pay_sdk_uikit_input_bg_focused
                else
                    R.drawable.pay_sdk_uikit_input_bg
            )
        }

        textViewTop.setTextColor(
            context.extPaySdkUIKitGetColor(
                if (isError)
                    R.color.text_negative
                else
                    R.color.text_secondary
            )
        )

        textViewBottom.extPaySdkViewSetVisible(isError)

        imageViewInEditText.setImageResource(
            if (isError)
                R.drawable.pay_sdk_uikit_ic_input_clear
            else
                R.drawable.pay_sdk_uikit_ic_face_palm_backspace_clear
        )
        // The clear icon shows only while the field has focus and holds text.
        imageViewInEditText.extPaySdkViewSetVisible(editTextAmount.isFocused && editTextAmount.text.isNullOrEmpty().not())
    }

    fun setAmount(amount: String) {
        editTextAmount.setText(amount)
        // The cursor is moved to the end only for non-empty input.
        if (amount.isNotEmpty()) {
            editTextAmount.setSelection(amount.length)
        }
    }

    /**
     * This checks the raw text, so "0" counts as having a value.
     */
    fun isHasValue() = editTextAmount.text.isNullOrEmpty().not()

    /**
     * The field and the clear icon are disabled, but the help icon is left clickable.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editTextAmount.isEnabled = !inProgress
        imageViewInEditText.isEnabled = !inProgress
    }

    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        textViewTop.extPaySdkViewSetVisible(text.isNullOrEmpty().not())
        textViewTop.text = text
        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        // The listener is set again on each call and only forwards to `imageViewClicked`.
        imageViewHelper.setOnClickListener { imageViewClicked?.invoke() }
    }
}
