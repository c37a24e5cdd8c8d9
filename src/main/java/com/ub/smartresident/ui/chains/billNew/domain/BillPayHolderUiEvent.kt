/*
 * Lists this screen's user events; only Update makes the feature reload the flat.
 */
package com.ub.smartresident.ui.chains.billNew.domain

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class BillPayHolderUiEvent : UiEvent {
    object RefreshLayoutSwiped : UiEvent
    object Update : UiEvent
}
