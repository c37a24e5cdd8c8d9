/*
 * One-shot actions the feature sends to the screen: close it, or hide the keyboard after a
 * successful send.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class CountersNotConnectedAction : SingleAction {
    object CloseScreen : CountersNotConnectedAction()
    object HideKeyboard : CountersNotConnectedAction()
}
