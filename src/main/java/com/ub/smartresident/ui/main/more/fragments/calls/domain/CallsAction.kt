package com.ub.smartresident.ui.main.more.fragments.calls.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

/**
 * Actions the screen performs once, each opening another window.
 */
sealed class CallsAction: SingleAction {

    /** Открытие окна настройки автоматического открытия*/
    object OpenAutoOpenFragment: SingleAction

    /** открытие окна с настройкой звонков*/
    object OpenCallTypeSettings: SingleAction
}
