/*
 * Lists the one-shot results of a delete request that the detail screen shows once.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class EventAction : SingleAction {
    object ShowDeleteSuccess : EventAction()
    object ShowDeleteFail : EventAction()
}
