/*
 * Registers one view delegate per item kind for the bill archive list; every delegate shares one
 * events delegate, so clicks from any row reach the same receiver.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListUiEvent
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class BillArchiveListAdapter(delegate: EventsDelegate<BillArchiveListUiEvent>): BaseMutableAdapter() {

    init {
        // Keys other than ErrorData.TYPE are layout ids equal to the TYPE constants of
        // InvoiceData, InvoiceEmptyData and NoInternetData, so keep both sides in step.
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
        delegateAdapters.put(R.layout.item_invoice, InvoiceDelegate( R.layout.item_invoice, delegate))
        delegateAdapters.put(R.layout.item_no_invoice, InvoiceEmptyDelegate( R.layout.item_no_invoice, delegate))
        delegateAdapters.put(R.layout.item_no_internet, NoInternetDelegate( R.layout.item_no_internet, delegate))
    }
}
