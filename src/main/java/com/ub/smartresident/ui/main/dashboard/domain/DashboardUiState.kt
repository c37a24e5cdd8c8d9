/*
 * Dashboard screen states: replace the item list, mark loading start and end, and show
 * door-opening progress either as a number or as a show/hide pair.
 */
package com.ub.smartresident.ui.main.dashboard.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class DashboardUiState: UiState{
    data class Update(val items: List<IItemType>) : DashboardUiState()
    data class ShowProgressOpen(val progress: Int) : DashboardUiState()

    object Loading : DashboardUiState()
    object LoadComplete : DashboardUiState()

    object ShowProgressOpenDoor : DashboardUiState()
    object HideProgressOpenDoor : DashboardUiState()
}
