package ru.telvolin.support_chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the chat list at its newest message when new ones arrive while the user is at the bottom;
 * otherwise the messages below the visible ones are reported as the scroll position and the
 * unread count of the scroll button.
 */
internal class MessageScrollHelper(
    private val layoutManager: LinearLayoutManager,
    private val decoration: HeaderDecoration,
    private val scrollToDown: () -> Unit,
    private val setPosition: (Int) -> Unit,
    private val setUnread: (Int) -> Unit,
) {
    private var lastItemCount = 0

    fun onItemsChanged() {
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Nothing laid out yet, or the last of the previous items in view: follow the new ones.
        if (lastVisible == RecyclerView.NO_POSITION || lastVisible >= lastItemCount - 1) {
            scrollToDown()
            setPosition(0)
        } else {
            val below = itemCount - 1 - lastVisible
            setPosition(below)
            setUnread(itemCount - lastItemCount)
        }
        lastItemCount = itemCount
    }
}
