/*
 * Builds the counters list adapter by filling delegateAdapters with three delegates, one each for
 * error rows, month rows and stats headers. Each delegate is stored under an integer key, and
 * every delegate gets the same events delegate.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter.NewCountersStatsDelegate
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class NewCountersAdapter(delegate: EventsDelegate<NewCountersMetersUiEvent>) :
    BaseMutableAdapter() {
    init {
        // Error rows use ErrorData.TYPE as key and the item_error layout.
        delegateAdapters[ErrorData.TYPE] = ErrorDelegate(R.layout.item_error, delegate)
        // Key is NewCountersMonthData.TYPE, matching what its getItemType() returns.
        delegateAdapters[NewCountersMonthData.TYPE] = NewCountersMonthDelegate(R.layout.new_conters_meter, delegate)
        // This key is a layout resource id rather than a TYPE constant, and the delegate inflates
        // the separate header layout.
        delegateAdapters[R.layout.item_new_counters] = NewCountersStatsDelegate(R.layout.item_counters_stat_header, delegate)
    }
}
