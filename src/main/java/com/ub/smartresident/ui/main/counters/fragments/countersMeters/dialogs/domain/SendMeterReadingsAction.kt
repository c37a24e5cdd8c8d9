/*
 * One-shot actions the send-readings screen receives: close it, hide the keyboard, or show a toast
 * text and close.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class SendMeterReadingsAction : SingleAction {

    object CloseScreen : SendMeterReadingsAction()
    object HideKeyboard : SendMeterReadingsAction()
    class ShowSuccessfulToastAndCloseScreen(val successTextRes: Int) : SendMeterReadingsAction()
}
