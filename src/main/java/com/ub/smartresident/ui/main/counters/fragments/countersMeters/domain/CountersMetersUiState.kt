/*
 * Three sealed UI states: Idle, Update carrying the list items to display, and LoadComplete, so a
 * when over them can be exhaustive.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

internal sealed class CountersMetersUiState : UiState {

    object Idle : CountersMetersUiState()

    data class Update(val items: List<IItemType>) : CountersMetersUiState()

    object LoadComplete : CountersMetersUiState()
}
