/*
 * Maps dashboard side effects onto the screen. Errors are logged and then shown as toasts, while
 * plain toast requests are shown without logging. Onboarding, app-update and BLE-init requests go
 * to the callbacks given at construction, and every toast is built on view.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.view.View

import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ToastKind

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.design.MTSToast

import timber.log.Timber

internal class DashboardSideEffectCollector(
    private val view: View,
    private val onShowOnboarding: () -> Unit,
    private val onShowUpdateApp: () -> Unit,
    private val onInitBle: (String, String, Boolean) -> Unit,
) : FlowCollector<DashboardSideEffect> {
    override suspend fun emit(effect: DashboardSideEffect) {
        when (effect) {
            is DashboardSideEffect.ShowError -> {
                // Only ShowError is logged, at warning level, and it is logged even when its kind
                // is SUCCESS.
                Timber.w("Dashboard error: ${effect.message}")
                // The toast style follows the effect's kind, not the effect type, so an error
                // marked SUCCESS shows a success toast. ShowToast below makes the same two-way
                // choice.
                when (effect.kind) {
                    ToastKind.SUCCESS -> {
                        MTSToast.SuccessToastBuilder(view).apply {
                            title(effect.message)
                        }.build().show()
                    }

                    ToastKind.WARNING -> {
                        MTSToast.WarningToastBuilder(view).apply {
                            title(effect.message)
                        }.build().show()
                    }
                }
            }

            is DashboardSideEffect.ShowToast -> when (effect.kind) {
                ToastKind.SUCCESS -> {
                    MTSToast.SuccessToastBuilder(view).apply {
                        title(effect.message)
                    }.build().show()
                }

                ToastKind.WARNING -> {
                    MTSToast.WarningToastBuilder(view).apply {
                        title(effect.message)
                    }.build().show()
                }
            }

            is DashboardSideEffect.ShowOnboarding -> onShowOnboarding()
            is DashboardSideEffect.ShowUpdateApp -> onShowUpdateApp()
            is DashboardSideEffect.InitBle -> onInitBle(effect.key, effect.config, effect.handsFree)
        }
    }
}
