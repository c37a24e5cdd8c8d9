/*
 * Click handler object that asks the view model to view the passage fixed at construction, each
 * time it is invoked.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import com.ub.smartresident.data.remote.dto.PassageListItemDto
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel

internal class ViewPassageAction(
    private val viewModel: PassListViewModel,
    private val pass: PassageListItemDto,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewPassage(pass)
    }
}
