/*
 * Screen states for the calls screen: loading started, loading finished, and a list update that
 * carries the adapter items to show.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class CallsUiState: UiState {

    object Loading: CallsUiState() // начата загрузка

    object LoadingFinished: CallsUiState()

    data class Update(val items: List<IItemType>): CallsUiState() // обновление списка элементов
}
