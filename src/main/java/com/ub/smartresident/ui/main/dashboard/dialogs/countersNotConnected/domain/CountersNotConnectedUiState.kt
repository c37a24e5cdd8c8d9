/*
 * State published by the feature: the items to show, plus the send button's enabled flag, label
 * resource and visibility.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain

import androidx.annotation.StringRes
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class CountersNotConnectedUiState : UiState {

    data class Update(
        val items: List<IItemType>,
        val isSendEnabled: Boolean,
        @StringRes val sendResText: Int,
        val isSendVisible: Boolean
    ) : CountersNotConnectedUiState()

}
