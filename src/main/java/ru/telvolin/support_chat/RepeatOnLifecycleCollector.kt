/*
 * Turns a stream of chat and network state pairs into two visibility flags on a ChatStateHolder,
 * and restarts collection each time the fragment returns to STARTED. A call to collect() suspends
 * for as long as the fragment's lifecycle lasts.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects [stateFlow] while [lifecycleOwner] is at least [Lifecycle.State.STARTED]
 * and updates [stateHolder] from the emitted pairs.
 */
internal class RepeatOnLifecycleCollector(
    private val lifecycleOwner: ChatFragment,
    private val stateFlow: StateFlow<Pair<BaseEmptyState?, NetworkType?>>,
    private val stateHolder: ChatStateHolder
) {

    suspend fun collect() {
        var connected = false

        // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
        // returns, and the StateFlow then delivers its current pair so the holder is refreshed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateFlow.collect { (empty, network) ->
                when {
                    // Branch order sets priority: an ErrorConnection or NO_INTERNET hides both
                    // indicators even when the state is Loading or Typing, so (Loading,
                    // NO_INTERNET) shows no progress.
                    empty is ErrorConnection -> {
                        stateHolder.isProgressVisible = false
                        stateHolder.typingTextVisibility = false
                    }
                    network == NetworkType.NO_INTERNET -> {
                        stateHolder.isProgressVisible = false
                        stateHolder.typingTextVisibility = false
                    }
                    empty is Loading -> {
                        stateHolder.isProgressVisible = true
                        stateHolder.typingTextVisibility = false
                    }
                    empty is Typing -> {
                        stateHolder.isProgressVisible = false
                        stateHolder.typingTextVisibility = true
                    }
                    empty is NoInfo -> {
                        stateHolder.isProgressVisible = true
                        stateHolder.typingTextVisibility = false
                    }
                    else -> {
                        stateHolder.isProgressVisible = false
                        stateHolder.typingTextVisibility = false
                    }
                }

            }
        }
    }
}
