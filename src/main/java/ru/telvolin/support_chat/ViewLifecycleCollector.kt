package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ViewLifecycleCollector(private val fragment: ChatFragment) {

    suspend fun collect() {
        val owner = fragment.viewLifecycleOwner
        // Collection restarts each time the view reaches STARTED and is cancelled when it drops
        // below.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectFlows(fragment)
        }
    }
}

/** The typing indicator beside the nav bar subtitle shows while the view model gives a status text. */
private suspend fun collectFlows(fragment: ChatFragment) {
    fragment.viewModel.statusTextState.collect { fragment.binding.typingIndicator.setVisible(it != null) }
}
