/*
 * Makes text clickable: a click passes url to the callback, and the text is drawn without an
 * underline.
 */
package ru.telvolin.support_chat

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import java.lang.ref.WeakReference

/**
 * Позволяет получить кликабельный текст
 * @param url ссылка, передаваемая в обработчик нажатия
 */
internal class LinkClickSpan(private val url: String, onClicked: StringCallback) : ClickableSpan() {

    /**
     * Held weakly, so the span does not keep the callback alive; once it is collected, clicks do
     * nothing.
     */
    private val clickListener = WeakReference(onClicked)

    override fun onClick(widget: View) {
        clickListener.get()?.onValue(url)
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
        drawState.isUnderlineText = false
    }
}
