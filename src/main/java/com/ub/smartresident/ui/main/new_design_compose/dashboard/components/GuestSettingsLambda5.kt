/*
 * Wraps a second guest settings content call as a function of a Composer and an integer. It
 * captures the state, view model, Android View and callbacks once, then forwards them on each
 * invocation. Unlike the other wrapper, it also carries the View and a back callback. Its
 * showSheet and createdSheet holders are mutable and shared with the code that built it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel

internal class GuestSettingsLambda5(
    private val guestState: State<GuestSettingsState>,
    private val viewModel: GuestSettingsViewModel,
    private val view: View,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val showSheet: MutableState<Boolean>,
    private val createdSheet: MutableState<String?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Named arguments keep each captured field matched to its parameter.
        guestSettingsScreenContent5(
            guestState = guestState,
            viewModel = viewModel,
            view = view,
            onBack = onBack,
            modifier = modifier,
            enabled = enabled,
            onClick = onClick,
            showSheet = showSheet,
            createdSheet = createdSheet,
            p1 = p1,
            p2 = p2,
        )
    }
}
