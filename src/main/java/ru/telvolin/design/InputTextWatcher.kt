package ru.telvolin.design

import android.text.Editable
import android.text.TextWatcher

/**
 * Every callback has an empty body, so implementers override only the ones they need.
 */
abstract class InputTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(text: Editable) {}
}
