/*
 * States the add-user screen renders: loading on and off, and Update with the list items, whether
 * saving is enabled, a title resource id and the subtitle text.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class AddUserUiState: UiState {
    object Loading: AddUserUiState()
    object LoadingFinished: AddUserUiState()
    data class Update(val items: List<IItemType>, val isSaveEnabled: Boolean, val titleResText: Int, val subTitleText: String): AddUserUiState()
}
