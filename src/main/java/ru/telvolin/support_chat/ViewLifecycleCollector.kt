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
