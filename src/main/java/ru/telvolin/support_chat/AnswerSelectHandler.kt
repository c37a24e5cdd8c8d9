package ru.telvolin.support_chat

/** Passes the first answer tapped in the list on to the adapter's listener; later taps are ignored. */
internal class AnswerSelectHandler(private val adapter: AnswerListAdapter) : (AnswerItem) -> Unit {
    override fun invoke(answer: AnswerItem) {
        if (adapter.selected) return
        adapter.selected = true
        adapter.onAnswerClick(answer)
    }
}
