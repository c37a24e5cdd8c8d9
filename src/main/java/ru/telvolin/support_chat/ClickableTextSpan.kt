/*
 * Clickable text span that runs a callback on tap and draws its text in a fixed color without the
 * default underline.
 */
package ru.telvolin.support_chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableTextSpan(val onClick: () -> Unit, val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
