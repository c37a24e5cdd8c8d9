/*
 * Phone screen states: Idle carries no data, while Update carries the item list to render.
 */
package com.ub.smartresident.ui.main.root.phoneNew.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class PhoneUiState : UiState {
    object Idle : PhoneUiState()
    data class Update(val items: List<IItemType>) : PhoneUiState()
}
