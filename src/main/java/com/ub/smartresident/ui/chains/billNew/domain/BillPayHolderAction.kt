/*
 * Defines a one-time action that carries the flat name the toolbar should show.
 */
package com.ub.smartresident.ui.chains.billNew.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class BillPayHolderAction: SingleAction {
    data class ShowToolBar(val flat: String) : SingleAction
}
