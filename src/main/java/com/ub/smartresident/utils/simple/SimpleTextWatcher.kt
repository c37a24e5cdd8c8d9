package com.ub.smartresident.utils.simple

import android.text.Editable
import android.text.TextWatcher

/**
 * Simple implementation of [TextWatcher] with possibility to process and trigger only
 * text changed event.
 */
class SimpleTextWatcher(private val textChangedAction: (String) -> Unit) : TextWatcher {
    /**
     * The other callbacks stay empty, so only onTextChanged reaches the action.
     */
    override fun afterTextChanged(s: Editable) {
        /*Do nothing*/
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        /*Do nothing*/
    }

    /**
     * Runs on every edit with the whole current text, not only the changed range.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = textChangedAction(
        s.toString()
    )
}
