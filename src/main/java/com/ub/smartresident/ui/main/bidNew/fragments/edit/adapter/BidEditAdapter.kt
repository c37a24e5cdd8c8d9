/*
 * Builds the list adapter for the bid edit screen. It registers four row delegates in
 * delegateAdapters, and each delegate is keyed by the layout resource id it inflates. All four
 * share one events delegate, so clicks and edits from every row reach the same receiver.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class BidEditAdapter(delegate: EventsDelegate<BidEditUiEvent>) : BaseMutableAdapter() {
    init {
        delegateAdapters.put(
            R.layout.item_no_internet,
            BidEditNoInternetDelegate(R.layout.item_no_internet, delegate)
        )
        delegateAdapters.put(
            R.layout.item_bid_edit_title,
            BidEditTitleDelegate(R.layout.item_bid_edit_title, delegate)
        )
        delegateAdapters.put(
            R.layout.item_bid_create_message,
            BidEditMessageDelegate(R.layout.item_bid_create_message, delegate)
        )
        delegateAdapters.put(
            R.layout.item_bid_create_photo,
            BidEditPhotoDelegate(R.layout.item_bid_create_photo, delegate)
        )
    }
}
