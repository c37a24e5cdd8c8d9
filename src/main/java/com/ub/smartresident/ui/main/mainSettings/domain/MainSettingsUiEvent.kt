/*
 * Events a settings screen sends to its view model: add or remove a checked item from favorites,
 * or request a refresh.
 */
package com.ub.smartresident.ui.main.mainSettings.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.models.SettingsCheckedItems

sealed class MainSettingsUiEvent : UiEvent {

    data class AddToFavorite(val item: SettingsCheckedItems) : MainSettingsUiEvent()

    data class DeleteFromFavorite(val item: SettingsCheckedItems) : MainSettingsUiEvent()

    object Update : MainSettingsUiEvent()
}
