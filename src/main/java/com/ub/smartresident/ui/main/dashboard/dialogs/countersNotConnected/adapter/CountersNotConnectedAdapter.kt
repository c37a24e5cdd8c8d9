package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

/**
 * The main adapter to define what kind of adapters
 * should be used basing on type returned by data itself
 *
 * @constructor
 *
 * @param delegate - [EventsDelegate] functional to get view events of UI clicks etc.
 */
class CountersNotConnectedAdapter(delegate: EventsDelegate<CountersNotConnectedUiEvent>) :
        BaseMutableAdapter() {

    /**
     * Each key must equal getItemType() of the item class its delegate binds: 20 for
     * CountersNotConnectedInfoData, 21 for CountersNotConnectedInputData, 22 for
     * CountersNotConnectedSuccessData.
     */
    init {
        // All three delegates share the same events delegate, so every row reports to one
        // receiver.
        delegateAdapters.put(
                20,
                CountersNotConnectedInfoDelegate(
                        R.layout.item_counters_not_connected_info, delegate
                )
        )
        delegateAdapters.put(
                21,
                CountersNotConnectedInputDelegate(
                        R.layout.item_counters_not_connected_input, delegate
                )
        )
        delegateAdapters.put(
                22,
                CountersNotConnectedSuccessDelegate(
                        R.layout.item_counters_not_connected_success, delegate
                )
        )
    }
}
