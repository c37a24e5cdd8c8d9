/*
 * Turns chosen phrases of the view's current text into tappable, coloured links. Callers fill
 * linkMap with phrase-to-callback entries and then call initLink, which rebuilds the text with
 * spans. Changing the text or the map later needs another initLink call.
 */
package com.ub.smartresidentworker.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.util.HashMap
import ru.telvolin.vdome.resident.worker.R

class LinkedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Keys are literal substrings of the text, and each value runs when its substring is tapped.
     */
    val linkMap = HashMap<String, (() -> Unit)>()

    fun initLink() {
        val spannableString = SpannableStringBuilder(text)

        for (entry in linkMap) {
            val linkListener: (() -> Unit)? = entry.value
            // Only the first occurrence of each phrase is linked, and phrases not found are
            // skipped.
            val startIndex = spannableString.indexOf(entry.key)
            if (startIndex >= 0) {
                val clickableSpan = object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        linkListener?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)

                        // Keeps the default link styling but drops the underline; the colour comes
                        // from the separate span below.
                        ds.isUnderlineText = false
                    }
                }

                spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    startIndex + entry.key.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.dark_blueberry)),
                    startIndex,
                    startIndex + entry.key.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The transparent highlight avoids a coloured box on tap, and the movement method is what
        // delivers clicks to the spans.
        highlightColor = Color.TRANSPARENT
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableString
    }
}
