/*
 * A bill-number field built on a masked edit text, whose error state is set from outside rather
 * than computed here. When the mask reports a text change, `onBillChanged` is called and any error
 * is cleared. `setError` writes a message into the bottom line and turns on red styling.
 * `updateViewState` repaints colors, background, bottom text and clear icon from `isError`, focus
 * and `defaultBottomText`. The bottom line is visible only while `defaultBottomText` is non-empty,
 * in the error state too.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextBillInputView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated before the `findViewById` calls that fill the non-null view
        // fields.
        inflate(context, R.layout.pay_sdk_uikit_edit_text_bill_input_view, this)

        editText = findViewById(R.id.paySdkUIKitBillEditText)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageViewInEditText = findViewById(R.id.paySdkUIKitImageViewRightIcon)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)

        imageViewInEditText.setOnClickListener {
            setBill("")
        }
        initEditText()
    }

    private val editText: PaySdkUIKitInputMaskEditText
    private val imageViewInEditText: ImageView
    private val imageViewHelper: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView

    private var isError = false
    /**
     * This text is put back into the bottom line whenever the view is repainted outside the error
     * state.
     */
    private var defaultBottomText = ""

    var onBillChanged: ((value: String) -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null

    private fun initEditText() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editIsFocused?.invoke()
            updateViewState()
        }

        // Every reported change clears the error, so a message from `setError` lasts only until
        // the next edit. The second callback argument is ignored.
        editText.setOnCompleteTextChanged { value, _ ->
            onBillChanged?.invoke(value)
            isError = false
            updateViewState()
        }
    }

    private fun updateViewState() {
        if (isError) {
            editText.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_error)
        } else {
            editText.setBackgroundResource(
                if (editText.isFocused)
                    R.drawable.pay_sdk_uikit_input_bg_focused
                else
                    R.drawable.pay_sdk_uikit_input_bg
            )
            // The default text is restored only in the non-error branch, so an error message
            // survives repaints caused by focus changes.
            textViewBottom.text = defaultBottomText
        }

        textViewTop.setTextColor(
            context.extPaySdkUIKitGetColor(
                if (isError)
                    R.color.text_negative
                else
                    R.color.text_secondary
            )
        )

        textViewBottom.setTextColor(
            context.extPaySdkUIKitGetColor(
                if (isError)
                    R.color.text_negative
                else
                    R.color.text_secondary
            )
        )

        // Visibility depends only on `defaultBottomText`, not on `isError`.
        textViewBottom.extPaySdkViewSetVisible(defaultBottomText.isNotEmpty())

        imageViewInEditText.setImageResource(
            if (isError)
                R.drawable.pay_sdk_uikit_ic_input_clear
            else
                R.drawable.pay_sdk_uikit_ic_face_palm_backspace_clear
        )
        imageViewInEditText.extPaySdkViewSetVisible(editText.isFocused && editText.text.isNullOrEmpty().not())
    }

    fun setBill(bill: String) {
        editText.setText(bill)
        // The cursor position comes from the field's text after `setText` rather than from the
        // argument's length.
        editText.text?.let {
            if (it.isNotEmpty()) {
                editText.setSelection(it.length)
            }
        }
    }

    fun isHasValue() = editText.text.isNullOrEmpty().not()

    /**
     * The field and clear icon are disabled, while the help icon stays clickable.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editText.isEnabled = !inProgress
        imageViewInEditText.isEnabled = !inProgress
    }

    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        textViewTop.extPaySdkViewSetVisible(text.isNullOrEmpty().not())
        textViewTop.text = text
        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        // The listener is set again on each call and only forwards to `imageViewClicked`.
        imageViewHelper.setOnClickListener { imageViewClicked?.invoke() }
    }

    fun setDefaultBottomText(text: String) {
        // The repaint shows the new text right away, unless an error is active.
        defaultBottomText = text
        updateViewState()
    }

    fun setError(text: String) {
        // The message is written before the repaint, because `updateViewState` leaves the bottom
        // text untouched while in error.
        isError = true
        textViewBottom.text = text
        updateViewState()
    }

    fun requestEditTextFocus() {
        // The field takes focus, which triggers its focus listener, which calls `editIsFocused`
        // and repaints.
        editText.requestFocus()
    }
}
