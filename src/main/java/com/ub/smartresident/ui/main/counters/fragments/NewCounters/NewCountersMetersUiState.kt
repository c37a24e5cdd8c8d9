/*
 * States the view model sends to the fragment. Only Update is handled there: its items go to the
 * adapter.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class NewCountersMetersUiState : UiState {

    object Idle : NewCountersMetersUiState()

    object LoadComplete : NewCountersMetersUiState()


    data class Update(
        val items: List<IItemType>
    ) : NewCountersMetersUiState()

}
