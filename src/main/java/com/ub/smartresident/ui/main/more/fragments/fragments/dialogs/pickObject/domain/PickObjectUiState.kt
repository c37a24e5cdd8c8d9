package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain

import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.UiState

// Состояние выбора объекта (квартиры)
internal sealed class PickObjectUiState : UiState {
    // Список объектов
    data class Update(val items: List<IItemType>) : PickObjectUiState()
}
