/*
 * Shows download-clip side effects on screen: each ShowToast message appears as a success-style
 * toast on view, titled with its text.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.view.View

import com.ub.smartresident.ui.main.new_design_compose.download_clip.DownloadClipSideEffect

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.design.MTSToast

internal class DownloadClipSideEffectCollector(
    private val viewModel: DashboardViewModel,
    private val view: View,
) : FlowCollector<DownloadClipSideEffect> {
    override suspend fun emit(effect: DownloadClipSideEffect) {
        // Only ShowToast has a branch; any other effect type passes through with no action.
        when (effect) {
            is DownloadClipSideEffect.ShowToast -> {
                MTSToast
                    .SuccessToastBuilder(view)
                    .apply { title(effect.message) }
                    .build()
                    .show()
            }
        }
    }
}
