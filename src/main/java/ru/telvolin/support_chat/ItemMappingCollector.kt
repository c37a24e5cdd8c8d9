/*
 * Converts each emitted list of MessageItem into adapter items with DataMapper.map, keeping their
 * order, and forwards the new list downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class ItemMappingCollector(
    private val collector: FlowCollector<List<MsgAdapterItem>>,
    mapper: DataMapper
) : FlowCollector<List<MessageItem>> {
    override suspend fun emit(value: List<MessageItem>) {
        collector.emit(value.map { DataMapper.map(it) })
    }
}
