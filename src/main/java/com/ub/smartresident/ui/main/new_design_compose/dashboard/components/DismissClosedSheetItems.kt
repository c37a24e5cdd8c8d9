/*
 * Once the view sheet is no longer visible, asks the view model to dismiss whichever of the viewed
 * passage and the created pass is still set, but leaves both alone while the state is repeating.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel

fun dismissClosedSheetItems(
    viewSheetState: ModalBottomSheetState,
    viewModel: PassListViewModel,
    stateDelegate: State<PassListState>
) {
    if (!viewSheetState.isVisible) {
        // Each condition reads stateDelegate.value afresh rather than a saved copy.
        if (stateDelegate.value.viewedPassage != null && !stateDelegate.value.isRepeating) {
            viewModel.dismissViewedPassage()
        }
        if (stateDelegate.value.createdPass != null && !stateDelegate.value.isRepeating) {
            viewModel.dismissCreatedPass()
        }
    }
}
