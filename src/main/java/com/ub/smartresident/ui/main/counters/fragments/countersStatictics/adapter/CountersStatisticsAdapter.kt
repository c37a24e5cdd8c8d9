/*
 * Builds the statistics list adapter by registering one delegate per view-type key. All the
 * delegates share the same EventsDelegate, so the events from every row reach a single receiver.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class CountersStatisticsAdapter(delegate: EventsDelegate<CountersStatisticsUiEvent>) : BaseMutableAdapter() {

    init {
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
        delegateAdapters.put(25, CountersStatisticsStubDelegate(R.layout.item_counters_meter_stub, delegate))
        delegateAdapters.put(26, CountersStatisticsItemDelegate(R.layout.item_counters_statistic, delegate))
        // The layout resource id itself serves as the view-type key here, unlike the fixed keys 25
        // and 26 above.
        delegateAdapters.put(R.layout.item_no_invoice, CountersEmptyStatisticsDelegate(R.layout.item_no_invoice, delegate))
    }
}
