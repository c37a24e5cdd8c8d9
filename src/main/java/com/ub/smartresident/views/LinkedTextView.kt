/*
 * A TextView that turns substrings of its current text into tappable links. Callers fill linkMap
 * with link text and action, set the text, then call initLink, which rebuilds the text with spans.
 * Links added or text set after initLink stay unstyled until initLink is called again.
 */
package com.ub.smartresident.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ub.smartresident.R

class LinkedTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    val linkMap = HashMap<String, (() -> Unit)?>()

    fun initLink() {
        val builder = SpannableStringBuilder(text)
        for ((linkText, clickAction) in linkMap) {
            // Only the first occurrence of each key is linked; a key missing from the text gives
            // -1 and is skipped.
            val startIndex = builder.indexOf(linkText)
            val endIndex = startIndex + linkText.length
            if (startIndex >= 0) {
                val clickableSpan = object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        clickAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // This keeps the link styling from super but removes the underline.
                        ds.isUnderlineText = false
                    }
                }
                builder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val foregroundSpan = ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.textLightPrimaryLink)
                )
                builder.setSpan(foregroundSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // A transparent highlight hides the press background, and LinkMovementMethod routes taps
        // to the ClickableSpan.
        highlightColor = Color.TRANSPARENT
        movementMethod = LinkMovementMethod.getInstance()
        setText(builder)
    }
}
