/*
 * Forwards a (state, network) pair downstream unless the network is NO_INTERNET and the state is
 * not ConnectedInfo, so (Loading, NO_INTERNET) is dropped.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateFilter(private val collector: FlowCollector<Pair<BaseEmptyState, NetworkType>>) :
    FlowCollector<Pair<BaseEmptyState, NetworkType>> {
    override suspend fun emit(value: Pair<BaseEmptyState, NetworkType>) {
        if (value.first is ConnectedInfo || value.second != NetworkType.NO_INTERNET) {
            collector.emit(value)
        }
    }
}
