package com.ub.smartresident.ui.main.more.fragments.calls.domain

import com.ub.smartresident.ui.main.more.fragments.calls.data.CallsUser
import ru.telvolin.lib.base.presentation.mvvm.UiEvent

/**
 * User input from the calls screen.
 */
sealed class CallsUiEvent: UiEvent
{
    // Carries no data; only asks for a refresh.
    object Update: CallsUiEvent() // обновление экрана
    /** Нажатие на пользователя, для блокировки пользователя */
    data class BlockCall(val user: CallsUser): CallsUiEvent()
    /**Нажатие на кнопку "Автоматическое открытие" */
    object ClickAutoOpen: CallsUiEvent()

    /**Нажатие на настройку типа звонков */
    object ClickCallTypeSettings: CallsUiEvent()

    /**выбран адрес */
    class SelectedAddress(val address: String): CallsUiEvent()
}
