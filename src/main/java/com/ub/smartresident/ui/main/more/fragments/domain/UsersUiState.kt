/*
 * Closed set of users-screen states: loading, loading finished, or an update with list items and
 * an Int for the button text.
 */
package com.ub.smartresident.ui.main.more.fragments.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class UsersUiState : UiState {

    object Loading : UsersUiState()

    object LoadingFinished : UsersUiState()

    data class Update(
        val items: List<IItemType>,
        val buttonResText: Int,
    ) : UsersUiState()
}
