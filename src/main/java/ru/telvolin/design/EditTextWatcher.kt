/*
 * Gives every TextWatcher callback an empty default body, so an implementer overrides only the
 * callbacks it needs.
 */
package ru.telvolin.design

import android.text.Editable
import android.text.TextWatcher

@Deprecated("Используйте InputTextWatcher", ReplaceWith("InputTextWatcher", "ru.telvolin.design.InputTextWatcher"))
interface EditTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(inputText: Editable?) {}
}
