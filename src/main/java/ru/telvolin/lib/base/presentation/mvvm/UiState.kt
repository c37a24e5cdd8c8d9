package ru.telvolin.lib.base.presentation.mvvm

import ru.telvolin.lib.base.presentation.adapters.IItemType

/**
 * UiState для отображения информации на вью
 * */
interface UiState {

    object Idle : UiState
    object Start : UiState
    data class Update(val items: List<IItemType>) : UiState

}
