/*
 * Helpers for a Material TextInputLayout that read its inner edit text as normalized text and pass
 * each text change to a callback.
 */
package com.ub.smartresidentworker.utils.kotlin

import android.text.Editable
import android.text.TextWatcher

import com.google.android.material.textfield.TextInputLayout

/**
 * Trims the text and collapses each run of whitespace to one space, so "  a \n  b " becomes "a b".
 * Without an edit text it returns "".
 */
fun TextInputLayout.getText() = editText?.text?.trim()?.replace("\\s+".toRegex(), " ")?.toString() ?: ""

fun TextInputLayout.setTextChangeListener(listener: (text: String) -> Unit) {
    editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null)
                listener(s.toString())
            else
                listener("")
        }
    })
}
