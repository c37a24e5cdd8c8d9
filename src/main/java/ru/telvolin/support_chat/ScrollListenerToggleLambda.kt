/*
 * Attaches the scroll listener while the screen is loading or showing content, and removes it in
 * any other state. The shared BooleanRef tracks whether it is attached, so repeated states add or
 * clear it at most once.
 */
package ru.telvolin.support_chat

import kotlin.jvm.internal.Ref

internal fun toggleScrollListener(
    state: ChatScreenState,
    listenerAttached: Ref.BooleanRef,
    host: ChatFragment,
    scrollListener: ChatStateHolder
) {
    when (state) {
        is LoadingState2, is ContentState -> {
            if (!listenerAttached.element) {
                host.binding.recyclerView.addOnScrollListener(scrollListener)
                listenerAttached.element = true
            }
        }
        else -> {
            if (listenerAttached.element) {
                // Clears every scroll listener on the list, not only this one.
                host.binding.recyclerView.clearOnScrollListeners()
                listenerAttached.element = false
            }
        }
    }
}
