package ru.telvolin.support_chat

/** Scrolls the list to the next unread message that the scroll button leads to. */
internal class ScrollToSearchResultTask(private val fragment: ChatFragment, private val position: Int) {

    suspend fun run() {
        fragment.binding.recyclerView.smoothScrollToPosition(
            position,
            ScrollToQuotedTask.ITEM_JUMP_THRESHOLD,
            ScrollToQuotedTask.MS_PER_INCH,
            null
        )
    }
}
