/*
 * Holds the arguments for one guest settings content call. It replays them each time it is invoked
 * with a Composer and an integer, so the composable body can be passed around as a two-argument
 * function. The showSheet and createdSheet holders are MutableState, so any writes made inside the
 * content are seen by the code that created the wrapper.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel

internal class GuestSettingsLambda14(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val viewModel: GuestSettingsViewModel,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val showSheet: MutableState<Boolean>,
    private val sheetState: State<GuestSettingsState>,
    private val createdSheet: MutableState<String?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Every captured field is forwarded unchanged; only p1 and p2 come from the caller.
        guestSettingsScreenContent14(
            modifier = modifier,
            enabled = enabled,
            viewModel = viewModel,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            showSheet = showSheet,
            sheetState = sheetState,
            createdSheet = createdSheet,
            p1 = p1,
            p2 = p2,
        )
    }
}
