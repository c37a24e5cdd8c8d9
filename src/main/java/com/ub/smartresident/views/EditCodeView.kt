/*
 * A fixed-length code entry field: one EditText in the inflated layout holds the real input, and
 * one inflated character cell per position mirrors it. The init block reads codeLength from XML,
 * caps the EditText with a length filter and builds the cells, so changing codeLength later
 * changes neither the filter nor the cell count. On every edit, onTextChanged fires
 * codeEnteredListener once the length reaches codeLength, and afterTextChanged redraws the cells.
 */
package com.ub.smartresident.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.ub.smartresident.R
import kotlinx.android.synthetic.main.layout_edit_code.view.*
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class EditCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher {

    companion object {
        const val DEFAULT_CODE_LENGTH = 6
    }

    var codeEnteredListener: ((String) -> Unit)? = null
    /**
     * Set from the codeLength XML attribute during init; assigning it later only changes the
     * completion check in onTextChanged.
     */
    var codeLength: Int = DEFAULT_CODE_LENGTH

    init {
        inflate(context, R.layout.layout_edit_code, this)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.EditCodeView)
            codeLength = array.getInt(R.styleable.EditCodeView_codeLength, DEFAULT_CODE_LENGTH)
            array.recycle()
        }
        // The LengthFilter stops typing or pasting past codeLength, so the text stops at the
        // length that triggers codeEnteredListener.
        edit_code_text.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(codeLength))
        edit_code_text.addTextChangedListener(this)
        val inflater = LayoutInflater.from(context)
        // Each cell is inflated without attaching and appended at the end, so cell i shows
        // character i; toggleLabels expects every cell to be a FrameLayout whose first child is
        // the TextView.
        for (i in 0 until codeLength) {
            inflater.inflate(
                    R.layout.layout_edit_code_char,
                    edit_code_chars_container,
                    false
            ).also { labelView ->
                edit_code_chars_container.addView(labelView, edit_code_chars_container.childCount)
            }
        }
    }

    fun setText(text: String) {
        edit_code_text.setText(text)
    }

    fun setFocus() {
        // Posting delays the focus request and the keyboard call to a later turn of the UI
        // thread's message queue.
        edit_code_text.post {
            edit_code_text.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edit_code_text, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun clear() {
        edit_code_text.setText(null)
    }

    private fun toggleLabels(s: Editable) {
        val text = s.toString()
        val count = text.length
        val childCount = edit_code_chars_container.childCount
        for (i in 0 until childCount) {
            val characterContainer = edit_code_chars_container.getChildAt(i) as FrameLayout
            val characterView: View? = characterContainer.getChildAt(0)
            if (characterView is TextView) {
                // Example: with codeLength 6 and text "123", cells 0 to 2 show 1, 2 and 3, and
                // cells 3 to 5 are hidden and emptied.
                if (i < count) {
                    characterView.show(true)
                    characterView.text = text[i].toString()
                } else {
                    characterView.show(false)
                    characterView.text = null
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        toggleLabels(s)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Read as (length ?: 0) == codeLength. This runs on every change that leaves the text at
        // full length, so setText with a full code also fires the listener.
        val fullCodeEntered: Boolean = edit_code_text.text?.length ?: 0 == codeLength
        if (fullCodeEntered) {
            codeEnteredListener?.invoke(edit_code_text.text.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
}
