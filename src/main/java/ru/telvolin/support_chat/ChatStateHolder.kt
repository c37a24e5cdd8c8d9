package ru.telvolin.support_chat

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the chat list that also holds whether the loading progress and the typing
 * text are shown; RepeatOnLifecycleCollector sets both from the screen's state.
 */
internal class ChatStateHolder : RecyclerView.OnScrollListener() {
    var isProgressVisible: Boolean = false
    var typingTextVisibility: Boolean = false
}
