/*
 * States the settings view model emits, each carrying the full list of adapter items to display.
 */
package com.ub.smartresident.ui.main.mainSettings.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class MainSettingsUiState : UiState {

    data class UpdateSettings(val items: List<IItemType>) : MainSettingsUiState()

    data class Update(val items: List<IItemType>) : MainSettingsUiState()
}
