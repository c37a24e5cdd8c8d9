package ru.telvolin.paysdkuikit.span

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan

/**
 * Builds styled text: each style call applies to the text appended after it, until the next
 * setAppearance resets the styles.
 */
class SpannedStringBuilder(private val context: Context) {

    private val builder = SpannableStringBuilder()
    private var appearance: Int? = null
    private var textColor: Int? = null
    private var strikethrough = false
    private var sup = false

    fun setAppearance(styleRes: Int) {
        appearance = styleRes
        textColor = null
        strikethrough = false
        sup = false
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setStrikethrough() {
        strikethrough = true
    }

    fun setSup() {
        sup = true
    }

    fun append(text: CharSequence) {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        appearance?.let { builder.setSpan(TextAppearanceSpan(context, it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        textColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        if (strikethrough) builder.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (sup) builder.setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun append(textRes: Int) {
        append(context.getString(textRes))
    }

    fun build(): Spanned = SpannableStringBuilder(builder)
}
