/*
 * Wraps a collector of strings so that each list of alias entities emitted upstream reaches it as
 * a list of alias strings.
 */
package com.ub.smartresident.data.repository

import com.ub.smartresident.data.local.db.entity.AvailableDeviceAliasEntity

import kotlinx.coroutines.flow.FlowCollector

/** Collector downstream que mapea a nombres de alias. */
internal class DeviceAliasesFlowCollector(
    private val collector: FlowCollector<List<String>>,
) : FlowCollector<List<AvailableDeviceAliasEntity>> {
    override suspend fun emit(value: List<AvailableDeviceAliasEntity>) {
        // The list order is kept, and an empty list passes through as an empty list.
        collector.emit(value.map { it.alias })
    }
}
