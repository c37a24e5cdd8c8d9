package ru.telvolin.support_chat

/** The view model's busy state, which the screen keeps while a load runs. */
internal class BusyObserver(private val fragment: ChatFragment) : (Boolean) -> Unit {

    override fun invoke(busy: Boolean) {
        fragment.busy = busy
    }
}
