/*
 * Turns the view model's network-type flow into disconnect and reconnect calls, based on each
 * transition.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.runningFold

class ChatStateCollector(
    private val store: ChatViewModel
) {
    suspend fun collectState() {
        // runningFold first emits its seed (null, INITIAL), then pairs each value with the
        // previous one; WIFI after NOT_CONNECTED reconnects, while WIFI after OTHER or INITIAL
        // does nothing.
        store.networkTypes
            .runningFold<NetworkType, Pair<NetworkType?, NetworkType>>(null to NetworkType.INITIAL) { (_, previous), current ->
                previous to current
            }
            .collect { (prev, now) ->
                when (now) {
                    NetworkType.INITIAL -> Unit
                    NetworkType.WIFI, NetworkType.OTHER -> {
                        if (prev == NetworkType.NOT_CONNECTED) {
                            store.onConnected(missedMsgsFromBack = true, openScreen = true)
                        }
                    }
                    NetworkType.NOT_CONNECTED -> store.onDisconnected()
                }
            }
    }
}
