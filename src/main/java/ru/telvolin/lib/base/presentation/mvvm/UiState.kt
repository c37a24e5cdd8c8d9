package ru.telvolin.lib.base.presentation.mvvm

import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * UiState для отображения информации на вью
 * */
sealed interface UiState {

    /**
     * Sealed, so every new state must live in this package and module.
     */
    object Idle : UiState
    object Start : UiState
    data class Update(val items: List<IItemType>) : UiState

}
