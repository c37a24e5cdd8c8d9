/*
 * One-shot actions: a toast from a string resource id, or the opened-door dialog.
 */
package com.ub.smartresident.ui.main.AllIntercoms.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class AllIntercomAction : SingleAction {
    class ShowToast(val textRes: Int) : AllIntercomAction()
    object ShowOpenedDoorDialog : AllIntercomAction()
}
