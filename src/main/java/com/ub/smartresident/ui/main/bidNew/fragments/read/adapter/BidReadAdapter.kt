/*
 * Builds the adapter for the bid read screen by registering three row delegates, each keyed by the
 * layout resource it also inflates. All of them share one EventsDelegate, so clicks from every row
 * reach the same receiver.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class BidReadAdapter(
    delegate: EventsDelegate<BidReadUiEvent>
) : BaseMutableAdapter() {

    init {
        delegateAdapters.put(R.layout.item_bid_read_main, BidReadMainDelegate(R.layout.item_bid_read_main, delegate))
        delegateAdapters.put(R.layout.item_no_internet, BidReadNoInternetDelegate(R.layout.item_no_internet, delegate))
        delegateAdapters.put(R.layout.item_bid_history, BidHistoryDelegate(R.layout.item_bid_history, delegate))
    }
}
