/*
 * Builds the bill list's adapter by registering one delegate per row kind: errors, invoices, an
 * empty-list notice and a no-internet notice. Each delegate gets the layout it inflates and the
 * shared event delegate, through which every row reports taps back to the screen.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceData
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.NoInternetData
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListUiEvent
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class BillListAdapter(
    delegate: EventsDelegate<BillListUiEvent>
) : BaseMutableAdapter() {

    init {
        // For the invoice, empty and no-internet rows, the key is the same layout id that the
        // matching data class returns from getItemType, so an item's type selects the delegate
        // that inflates that layout.
        delegateAdapters.put(ErrorData.TYPE, ErrorDelegate(R.layout.item_error, delegate))
        delegateAdapters.put(InvoiceData.TYPE, InvoiceDelegate(R.layout.item_invoice, delegate))
        delegateAdapters.put(InvoiceEmptyData.TYPE, InvoiceEmptyDelegate(R.layout.item_no_invoice, delegate))
        delegateAdapters.put(NoInternetData.TYPE, NoInternetDelegate(R.layout.item_no_internet, delegate))
    }
}
