package ru.telvolin.support_chat

/** Scrolls the list to the loaded quoted message; the quote navigation ends when it is shown. */
internal class ScrollToQuotedTask(private val fragment: ChatFragment, private val position: Int) {

    suspend fun run() {
        fragment.binding.recyclerView.smoothScrollToPosition(position, ITEM_JUMP_THRESHOLD, MS_PER_INCH) {
            fragment.isNavigatingToQuote = false
        }
    }

    companion object {
        /** Farther targets are jumped to first, so a smooth scroll passes at most this many items. */
        const val ITEM_JUMP_THRESHOLD = 10
        const val MS_PER_INCH = 100f
    }
}
