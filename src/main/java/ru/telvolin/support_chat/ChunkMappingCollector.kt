/*
 * Maps every emitted batch of ClientTextMessageWithTrees to ClientTextMessage through the
 * delegate, keeping order and size, then passes it downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class ChunkMappingCollector(
    private val downstream: FlowCollector<List<ClientTextMessage>>, private val delegate: ClientTextMessageDaoDelegate,
) : FlowCollector<List<ClientTextMessageWithTrees>> {

    override suspend fun emit(value: List<ClientTextMessageWithTrees>) {
        downstream.emit(value.map { delegate.toClientTextMessage(it) })
    }
}
