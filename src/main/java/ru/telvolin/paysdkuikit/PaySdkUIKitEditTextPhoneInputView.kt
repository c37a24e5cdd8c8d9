/*
 * A phone input field built from an inflated layout: a masked edit text, a label above it, an
 * error line below it, a clear icon inside the field and a help icon. All visual state is
 * recomputed in updateViewState from isError and the edit text's focus. That method runs on focus
 * changes, on each completed text change and from setError. Any completed edit clears the error,
 * so a message set by setError stays only until the next change. Callers listen through the three
 * nullable callbacks, which are read when the event fires.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextPhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: PaySdkUIKitInputMaskEditText
    private val textViewTop: TextView
    private val textViewBottom: TextView
    private val phoneInputContainer: View
    private val imageViewInEditText: ImageView
    private val imageViewHelper: ImageView

    /**
     * Set only by setError and cleared on every completed text change; updateViewState reads it to
     * pick the background, label colour, error line and icon.
     */
    private var isError: Boolean = false

    /**
     * Receives the raw phone string, the first argument of the mask edit text's completion
     * callback.
     */
    var onPhoneChanged: ((String) -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.pay_sdk_uikit_edit_text_phone_input_view, this)

        editText = findViewById(R.id.paySdkUIKitPhoneEditText)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageViewInEditText = findViewById(R.id.paySdkUIKitImageViewRightIcon)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)
        phoneInputContainer = findViewById(R.id.paySdkUIKitPhoneInputContainer)

        // The icon inside the field empties the input through setPhone.
        imageViewInEditText.setOnClickListener { setPhone("") }
        initEditText()
    }

    private fun initEditText() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editIsFocused?.invoke()
            // Runs on both gaining and losing focus, so the focused background and the clear icon
            // go away when focus leaves.
            updateViewState()
        }
        editText.setOnCompleteTextChanged { rawPhone, _ ->
            onPhoneChanged?.invoke(rawPhone)
            // Editing after an error returns the field to its normal look before the redraw below.
            isError = false
            updateViewState()
        }
    }

    private fun updateViewState() {
        // Branches are checked in order, so an error wins over focus: a focused field in error
        // still shows the error background.
        when {
            isError -> {
                phoneInputContainer.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_error)
            }

            editText.isFocused -> {
                phoneInputContainer.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_focused)
            }

            else -> {
                phoneInputContainer.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg)
            }
        }
        textViewTop.setTextColor(
            if (isError) context.extPaySdkUIKitGetColor(R.color.text_negative) else context.extPaySdkUIKitGetColor(R.color.text_secondary)
        )
        textViewBottom.extPaySdkViewSetVisible(isError)
        imageViewInEditText.setImageResource(
            if (isError) {
                R.drawable.pay_sdk_uikit_ic_input_clear
            } else {
                R.drawable.pay_sdk_uikit_ic_face_palm_backspace_clear
            }
        )
        // Shown only while the field is focused and non-empty; a focused empty field or an
        // unfocused filled one hides it.
        imageViewInEditText.extPaySdkViewSetVisible(
            editText.isFocused && !editText.text.isNullOrEmpty()
        )
    }

    fun setPhone(phone: String) {
        editText.setText(phone)
        // Despite its name this holds the current text; the cursor moves to its end, and the step
        // is skipped when the text is empty.
        val position = editText.text
        if (!position.isNullOrEmpty()) {
            editText.setSelection(position.length)
        }
    }

    fun isHasValue(): Boolean {
        return !editText.text.isNullOrEmpty()
    }

    /**
     * Only typing and the clear icon are disabled; the help icon and the background state are left
     * as they are.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editText.isEnabled = !inProgress
        imageViewInEditText.isEnabled = !inProgress
    }

    /**
     * A null or empty label hides the top text. The help listener is set again on each call and
     * forwards to imageViewClicked.
     */
    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        textViewTop.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        textViewTop.text = text
        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        imageViewHelper.setOnClickListener {
            imageViewClicked?.invoke()
        }
    }

    fun setError(text: String) {
        // The flag and message are set before updateViewState, so the bottom line appears already
        // holding the new text.
        isError = true
        textViewBottom.text = text
        updateViewState()
    }

    fun requestEditTextFocus() {
        editText.requestFocus()
    }
}
