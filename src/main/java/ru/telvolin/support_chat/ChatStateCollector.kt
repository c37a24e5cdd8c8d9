package ru.telvolin.support_chat

import kotlinx.coroutines.flow.runningFold

class ChatStateCollector(
    private val store: ChatViewModel
) {
    suspend fun collectState() {
        // runningFold pairs each network type with the one before it; the seed emits (null,
        // INITIAL) first.
        store.networkTypes
            .runningFold<NetworkType2, Pair<NetworkType2?, NetworkType2>>(null to NetworkType2.INITIAL) { (_, previous), current ->
                previous to current
            }
            .collect { (prev, now) ->
                when (now) {
                    NetworkType2.INITIAL -> Unit
                    NetworkType2.WIFI, NetworkType2.OTHER -> {
                        // Reconnect only after a real disconnect, so a first INITIAL to WIFI
                        // change does nothing.
                        if (prev == NetworkType2.NOT_CONNECTED) {
                            store.onConnected(missedMsgsFromBack = true, openScreen = true)
                        }
                    }
                    NetworkType2.NOT_CONNECTED -> store.onDisconnected()
                }
            }
    }
}
