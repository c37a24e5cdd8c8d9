package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsUiEvent
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate

import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

/**
 * Builds the list adapter for the bill details screen by registering four row delegates: error, no
 * internet, bill header and bill detail. Each is stored under its own type key, and every delegate
 * gets the same event sink, so clicks from any row reach one handler.
 */
class BillDetailsAdapter(delegate: EventsDelegate<BillDetailsUiEvent>) : BaseMutableAdapter() {
    init {
        // The error row is keyed by ErrorData.TYPE, while the other three use their layout id as
        // the key.
        delegateAdapters[ErrorData.TYPE] = ErrorDelegate(R.layout.item_error, delegate)
        delegateAdapters[R.layout.item_no_internet] =
            NoInternetDelegate(R.layout.item_no_internet, delegate)
        delegateAdapters[R.layout.item_bill_details_header] =
            BillDetailsHeaderDelegate(R.layout.item_bill_details_header, delegate)
        delegateAdapters[R.layout.item_bill_detail] =
            BillDetailDelegate(R.layout.item_bill_detail, delegate)
    }
}
