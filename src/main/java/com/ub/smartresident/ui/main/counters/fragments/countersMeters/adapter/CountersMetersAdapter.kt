/*
 * Builds the list adapter for the counters screen by mapping each view-type key to the delegate
 * that inflates and binds that kind of row. Every delegate gets the same EventsDelegate, so events
 * from all rows reach one handler.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class CountersMetersAdapter(
    delegate: EventsDelegate<CountersMetersUiEvent>
) : BaseMutableAdapter() {
    init {
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
        // Keys 23 and 24 are plain literals, while the other keys are layout ids. Each key must be
        // unique, because a later assignment to the same key replaces the earlier delegate.
        delegateAdapters[23] =
            CountersMetersStubDelegate(R.layout.item_counters_meter_stub, delegate)
        delegateAdapters[24] =
            CountersMetersItemDelegate(R.layout.item_counters_meter, delegate)
        // Here the layout id is both the map key and the layout that gets inflated, so items must
        // report this id as their type.
        delegateAdapters[R.layout.item_no_invoice] =
            CountersEmptyDelegate(R.layout.item_no_invoice, delegate)
        delegateAdapters[R.layout.item_user_address_menu] =
            CountersAdresses(R.layout.item_user_address_menu, delegate)
        delegateAdapters[R.layout.item_new_counters] =
            NewCountersDelegate(R.layout.item_new_counters, delegate)
    }
}
