/*
 * Wraps a call to PassListSheetContent in a composable function object, so the sheet content can
 * be handed over as a plain @Composable () -> Unit. The eight arguments are fixed when it is
 * built, and each invoke passes them on in constructor order.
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
 * The fields are vals, so the captured sheet state, view model and actions never change after
 * construction.
 */
class PassListSheetContentLambda(
    val sheetState: ModalBottomSheetState,
    val stateDelegate: State<PassListState>,
    val view: View,
    val viewModel: PassListViewModel,
    val modifier: Modifier,
    val primaryAction: () -> Unit,
    val viewSheetData: MutableState<Triple<String, String, String>?>,
    val secondaryAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PassListSheetContent(sheetState, stateDelegate, view, viewModel, modifier, primaryAction, viewSheetData, secondaryAction)
    }
}
