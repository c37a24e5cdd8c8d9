/*
 * Wraps a call to PassListScreenContent in a composable function object, so the screen content can
 * be passed wherever a @Composable () -> Unit is expected. Its eight constructor arguments are
 * kept as fields, and each invoke forwards them in the same order.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.view.View
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel

/**
 * All fields are read-only, so passing different arguments needs a new instance.
 */
class PassListScreenContentLambda(
    val stateDelegate: State<PassListState>,
    val viewModel: PassListViewModel,
    val view: View,
    val sheetState: ModalBottomSheetState,
    val modifier: Modifier,
    val primaryAction: () -> Unit,
    val viewSheetData: MutableState<Triple<String, String, String>?>,
    val secondaryAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PassListScreenContent(stateDelegate, viewModel, view, sheetState, modifier, primaryAction, viewSheetData, secondaryAction)
    }
}
