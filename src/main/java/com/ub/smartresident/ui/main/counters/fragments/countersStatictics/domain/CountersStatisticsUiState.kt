/*
 * States the feature publishes: Idle before a request, Update with the rows to show, and
 * LoadComplete after a load that threw.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class CountersStatisticsUiState: UiState {
    object Idle: CountersStatisticsUiState()
    data class Update(val items: List<IItemType>): CountersStatisticsUiState()
    object LoadComplete: CountersStatisticsUiState()
}
