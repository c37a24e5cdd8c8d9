/*
 * Builds the delegate-based list adapter for the counters screen by registering one item delegate
 * for each kind of list row. It covers an error row, a no-flats prompt, a pending-requests row and
 * a no-confirmed-numbers row. Every delegate gets the same events delegate, so all their clicks
 * reach one CountersUiEvent receiver.
 */
package com.ub.smartresident.ui.main.counters.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.counters.domain.CountersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class CounterAdapter(
    delegate: EventsDelegate<CountersUiEvent>
) : BaseMutableAdapter() {

    /**
     * Error rows are keyed by ErrorData.TYPE and the other rows by layout resource ids. The
     * pending row's key and the layout it inflates are different ids.
     */
    init {
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))

        //Нет ни одной добавленной квартиры
        delegateAdapters.put(R.layout.item_no_flats, CounterNoFlatsDelegate(R.layout.item_no_flats, delegate))

        //Имеются заявки в работе
        delegateAdapters.put(R.layout.item_bid_pending, CounterPendingDelegate(R.layout.item_counters_pending, delegate))

        //Добавлены номера УК, но нет ни одной подтверждённой
        delegateAdapters.put(R.layout.item_bid_no_confirmed, CounterNoConfirmedDelegate(R.layout.item_bid_no_confirmed, delegate))
    }
}
