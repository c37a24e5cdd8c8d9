/*
 * Declares the single state the feature emits: Update, carrying the full ordered row list for the
 * adapter.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.fragments.fragments.common.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class CounterMonthlyStatisticsCommonUiState : UiState {
    data class Update(val items: List<IItemType>) : CounterMonthlyStatisticsCommonUiState()
}
