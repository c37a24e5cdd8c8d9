package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateFilter(private val collector: FlowCollector<Pair<BaseEmptyState, NetworkType2>>) :
    FlowCollector<Pair<BaseEmptyState, NetworkType2>> {
    override suspend fun emit(value: Pair<BaseEmptyState, NetworkType2>) {
        // A pair is dropped only when the network is NO_INTERNET and the state is not
        // ConnectedInfo.
        if (value.first is ConnectedInfo || value.second != NetworkType2.NO_INTERNET) {
            collector.emit(value)
        }
    }
}
