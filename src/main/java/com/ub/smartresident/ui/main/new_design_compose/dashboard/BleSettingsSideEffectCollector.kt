/*
 * Turns side effects from the BLE settings flow into UI actions. InitBle hands its key, config and
 * handsFree values to the onInitBle callback, ShowError shows a warning toast titled with the
 * message on view, and GoBack asks the dashboard view model to close BLE settings.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.view.View

import com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsSideEffect

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.design.MTSToast

internal class BleSettingsSideEffectCollector(
    private val onInitBle: (String, String, Boolean) -> Unit,
    private val view: View,
    private val viewModel: DashboardViewModel,
) : FlowCollector<BleSettingsSideEffect> {
    override suspend fun emit(effect: BleSettingsSideEffect) {
        when (effect) {
            is BleSettingsSideEffect.InitBle -> onInitBle(effect.key, effect.config, effect.handsFree)
            is BleSettingsSideEffect.ShowError -> {
                MTSToast.WarningToastBuilder(view).apply { title(effect.message) }.build().show()
            }
            BleSettingsSideEffect.GoBack -> viewModel.closeBleSettings()
        }
    }
}
