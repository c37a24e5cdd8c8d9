package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

// События выбора объекта (квартиры)
internal sealed class PickObjectUiEvent : UiEvent {
    // Пользователь выбрал в списке объект или убрал выбор
    class FlatCheckChanged(val flatIndex: Int, val isChecked: Boolean) : PickObjectUiEvent()

    // Пользователь нажал кнопку "Закрыть"
    object CloseClicked : PickObjectUiEvent()

    // Пользователь нажал добавить
    object AddClicked : PickObjectUiEvent()

    // Обновить state
    object Update : PickObjectUiEvent()
}
