package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ub.smartresident.data.remote.dto.PassageListItemDto
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel

/**
 * Row content of the passage list: renders a [PassageCard] for the item at the given index,
 * with its actions remembered per view model and passage.
 */
class PassageItemContent(
    private val items: List<Any?>,
    private val viewModel: PassListViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a PassageListItemDto; anything else, including null,
        // throws here.
        val pass = items[index] as PassageListItemDto
        // Keyed on viewModel and pass, so a new handler is built only when either changes;
        // otherwise recomposition reuses the same instance.
        val onViewClick = remember(viewModel, pass) { ViewPassageAction(viewModel, pass) }
        val onActionsClick = remember(viewModel, pass) { ShowPassageActionsAction(viewModel, pass) }
        PassageCard(pass, onViewClick, onActionsClick)
    }
}
