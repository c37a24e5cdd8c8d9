package com.ub.smartresident.data.repository

import com.ub.smartresident.data.local.db.entity.AvailableDeviceAliasEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow que emite, por cada lista de entidades del flow de origen, la lista de sus alias.
 */
private class DeviceAliasesFlow(
    private val flow: Flow<List<AvailableDeviceAliasEntity>>,
) : Flow<List<String>> {
    /**
     * Each call collects the source flow again through a new mapping collector, so collectors
     * never share state.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(DeviceAliasesFlowCollector(collector))
    }
}
