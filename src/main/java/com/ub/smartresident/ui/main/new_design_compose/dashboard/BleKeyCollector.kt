package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.BleKey
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Collects BLE key data for the flat. Values are ignored once another flat
 * is selected. BLE init is requested at most once per key id via
 * [DashboardViewModel.lastAppliedBleKeyId].
 */
internal class BleKeyCollector(
    private val syntax: Syntax<DashboardState, DashboardSideEffect>,
    private val flatId: String,
    private val viewModel: DashboardViewModel,
) : FlowCollector<BleKey?> {

    override suspend fun emit(value: BleKey?) {
        val flatChanged = syntax.state.selectedFlat?.part?.id != flatId
        // Checked before reduce so a value arriving after a flat switch never lands in the new
        // flat's state.
        if (flatChanged) return

        // Null and disabled keys are still stored; they only skip BLE init.
        syntax.reduce { state.copy(bleKey = value) }

        // Init BLE only for an enabled key that differs from the last one applied.
        if (value != null && value.enabled && value.keyId != viewModel.lastAppliedBleKeyId) {
            // A null emission does not reset this, so the same key re-emitted after null posts no
            // second InitBle.
            viewModel.lastAppliedBleKeyId = value.keyId
            syntax.postSideEffect(DashboardSideEffect.InitBle(value.aesKey, value.config, value.handsFree))
        }
    }
}
