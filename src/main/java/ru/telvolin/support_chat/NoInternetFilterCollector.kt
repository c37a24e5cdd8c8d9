package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

// Passes values on unless there is no internet, except for retry actions which always pass.
internal class NoInternetFilterCollector(private val delegate: FlowCollector<Pair<ChatBaseEvent, NetworkType>>) :
    FlowCollector<Pair<ChatBaseEvent, NetworkType>> {

    override suspend fun emit(value: Pair<ChatBaseEvent, NetworkType>) {
        val (chatEvent, networkType) = value
        // Dropped events are not kept, so they are lost rather than delayed until the network
        // returns.
        if (chatEvent is RetryUpload || networkType != NetworkType.NO_INTERNET) {
            delegate.emit(value)
        }
    }
}
