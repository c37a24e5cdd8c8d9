/*
 * Adapts a collector of phone cells to accept lists of cell items, mapping each item through
 * CellMapper.map before forwarding the list.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class CellMappingCollector(
    private val downstream: FlowCollector<List<PhoneCell>>, mapper: CellMapper
) : FlowCollector<List<CellItem>> {
    override suspend fun emit(value: List<CellItem>) {
        downstream.emit(value.map { cellItem -> CellMapper.map(cellItem) })
    }
}
