package ru.telvolin.support_chat

import android.view.ViewTreeObserver
import android.widget.TextView

/** The typing indicator shows beside the nav bar subtitle while the subtitle shows a text. */
internal class SubtitleLayoutListener(
    private val subtitle: TextView,
    private val fragment: ChatFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.binding.typingIndicator.setVisible(subtitle.isShown && !subtitle.text.isNullOrEmpty())
    }
}
