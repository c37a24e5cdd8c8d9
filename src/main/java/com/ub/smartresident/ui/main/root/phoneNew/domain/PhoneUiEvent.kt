package com.ub.smartresident.ui.main.root.phoneNew.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

/**
 * Класс содержащий события ui для реализации mvvm
 */
sealed class PhoneUiEvent : UiEvent {
    object Update : PhoneUiEvent()
    object CloseButtonClicked : PhoneUiEvent()
    /**
     * Carries the number to call; it may be null.
     */
    data class CallPhoneClicked(val phone: String?) : PhoneUiEvent()
}
