/*
 * Builds the bid list adapter by registering one delegate per row kind. Each delegate inflates and
 * binds its own row and gets the same EventsDelegate, so clicks from every row kind reach one
 * event sink.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class BidAdapter(delegate: EventsDelegate<BidUiEvent>): BaseMutableAdapter() {

    init {
        // The error row is keyed by ErrorData.TYPE. Every other key is the layout resource that
        // its delegate inflates, so each id does two jobs.
        delegateAdapters[ErrorData.TYPE] = ErrorDelegate(R.layout.item_error, delegate)
        delegateAdapters[R.layout.item_no_flats] =
            BidNoFlatsDelegate(R.layout.item_no_flats, delegate)

        delegateAdapters[R.layout.item_bid_pending] =
            BidPendingDelegate(R.layout.item_bid_pending, delegate)

        delegateAdapters[R.layout.item_bid_no_confirmed] =
            BidNoConfirmedDelegate(R.layout.item_bid_no_confirmed, delegate)

        delegateAdapters[R.layout.item_bid] =
            BidDelegate(R.layout.item_bid, delegate)

        delegateAdapters[R.layout.item_bid_empty] =
            BidEmptyDelegate(R.layout.item_bid_empty, delegate)

        delegateAdapters[R.layout.item_bid_disabled] =
            BidDisabledDelegate(R.layout.item_bid_disabled, delegate)

        delegateAdapters[R.layout.item_no_internet] =
            BidNoInternetDelegate(R.layout.item_no_internet, delegate)

        // The no-invoice layout is bound by BidDemoDelegate, which expects InvoiceEmptyData items
        // from the bill list package and not a bid data class.
        delegateAdapters[R.layout.item_no_invoice] =
            BidDemoDelegate(R.layout.item_no_invoice, delegate)
    }
}
