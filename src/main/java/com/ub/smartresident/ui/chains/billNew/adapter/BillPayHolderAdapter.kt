/*
 * Declares a mutable list adapter for the bill pay holder screen that takes an event delegate but
 * adds no members of its own.
 */
package com.ub.smartresident.ui.chains.billNew.adapter

import com.ub.smartresident.ui.chains.billNew.domain.BillPayHolderUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class BillPayHolderAdapter(delegate: EventsDelegate<BillPayHolderUiEvent>) :
    BaseMutableAdapter() {
}
