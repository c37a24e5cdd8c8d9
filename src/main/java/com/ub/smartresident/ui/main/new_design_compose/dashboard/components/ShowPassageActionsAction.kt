/*
 * Click handler object that, when invoked, asks the view model to show the actions for the passage
 * it was built with.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import com.ub.smartresident.data.remote.dto.PassageListItemDto
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel

internal class ShowPassageActionsAction(
    private val viewModel: PassListViewModel,
    private val pass: PassageListItemDto,
) : () -> Unit {
    override fun invoke() {
        viewModel.showPassageActions(pass)
    }
}
