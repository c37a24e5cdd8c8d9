package ru.telvolin.design

import android.view.View
import android.widget.TextView

/**
 * Метод устанавливает текст в TextView и устанавливает его визибилити. Если текст null, пустой или состоит из одних пробелов, TextView будет GONE, в противном случае - VISIBLE.
 *
 * @param [text] текст для отображения.
 * */
fun TextView.showIfNotBlank(text: String?) {
    // The text is replaced even when the view ends up hidden, so a blank value still clears any
    // earlier text.
    setText(text)
    visibility = if (text != null && text.isNotBlank()) View.VISIBLE else View.GONE
}
