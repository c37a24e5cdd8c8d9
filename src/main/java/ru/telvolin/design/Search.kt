package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged

/**
 * Search field of the design system: a one-line input and a cancel button that shows while the
 * input has focus.
 */
open class Search @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context)

    val cancelButton: TextView = TextView(context)

    private var additionalFocusChangeAction: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        editText.isSingleLine = true
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        cancelButton.text = context.getString(android.R.string.cancel)
        cancelButton.isVisible = false
        addView(cancelButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.setOnFocusChangeListener { _, hasFocus ->
            cancelButton.isVisible = hasFocus
            additionalFocusChangeAction?.invoke(hasFocus)
        }
        cancelButton.setOnClickListener {
            editText.text?.clear()
            editText.clearFocus()
        }
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setCancelButtonText(text: String) {
        cancelButton.text = text
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setAdditionalFocusChangeAction(action: (Boolean) -> Unit) {
        additionalFocusChangeAction = action
    }

    fun setCancelButtonClickListener(listener: () -> Unit) {
        cancelButton.setOnClickListener { listener() }
    }

    fun doOnSearchTextChanged(action: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        editText.doOnTextChanged(action)
    }
}
