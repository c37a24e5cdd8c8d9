package ru.telvolin.support_chat

import android.text.style.ClickableSpan
import android.view.View

/**
 * The "to chat" link of the resolved-appeal banner: a tap opens the chat of the shown appeal.
 */
internal class ChatLinkSpan(private val fragment: AppealInfoFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.navigateToChat()
    }
}
