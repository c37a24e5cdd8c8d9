/*
 * Sets a TextView's text and collapses it (GONE) when that text is null or blank.
 */
@file:JvmName("ExtensionsKt")

package ru.telvolin.design.utils

import android.widget.TextView
import android.view.View

fun TextView.showIfNotBlank(text: String?) {
    this.text = text
    visibility = when {
        text.isNullOrBlank() -> View.GONE
        else -> View.VISIBLE
    }
}
