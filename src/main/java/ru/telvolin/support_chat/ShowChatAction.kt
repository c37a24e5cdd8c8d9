package ru.telvolin.support_chat

import androidx.lifecycle.withStarted

/** Once the chat's view is started, the nav bar subtitle gets its layout listener (the typing indicator). */
internal class ShowChatAction(private val fragment: ChatFragment) {

    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.withStarted { ChatFragment.attachSubtitleListener(fragment) }
    }
}
