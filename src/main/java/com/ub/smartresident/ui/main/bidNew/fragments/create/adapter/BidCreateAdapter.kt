/*
 * Builds the row adapter for the bid creation list by putting one delegate per kind of row into
 * the inherited delegateAdapters map. Every delegate gets the same EventsDelegate, so taps and
 * edits from any row arrive as BidCreateUiEvent values at one handler.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.errors.ErrorDelegate
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class BidCreateAdapter(
    delegate: EventsDelegate<BidCreateUiEvent>
) : BaseMutableAdapter() {

    init {
        // The error row is keyed by ErrorData.TYPE, while most other rows use their own layout id
        // as the key.
        delegateAdapters[ErrorData.TYPE] =
            ErrorDelegate(R.layout.item_error, delegate)
        delegateAdapters[R.layout.item_no_internet] =
            BidCreateNoInternetDelegate(R.layout.item_no_internet, delegate)
        delegateAdapters[R.layout.item_bid_create_category_item] =
            BidCreateCategoryItemDelegate(R.layout.item_bid_create_category_item, delegate)
        // Keyed by 400, so this delegate can inflate the same category layout as the entry above
        // and still be a separate entry. It binds intercom items and sends OnIntercomSelected
        // instead of OnCategorySelected.
        delegateAdapters[400] =
            BidCreateIntercomCategoryItemDelegate(R.layout.item_bid_create_category_item, delegate)
        delegateAdapters[R.layout.item_bid_create_title] =
            BidCreateTitleDelegate(R.layout.item_bid_create_title, delegate)
        delegateAdapters[R.layout.item_bid_create_message] =
            BidCreateMessageDelegate(R.layout.item_bid_create_message, delegate)
        delegateAdapters[R.layout.item_bid_create_photo] =
            BidCreatePhotoDelegate(R.layout.item_bid_create_photo, delegate)
        delegateAdapters[R.layout.item_bid_demo_message] =
            BidCreateDemoDelegate(R.layout.item_bid_demo_message, delegate)
        delegateAdapters[R.layout.item_bid_create_email] =
            BidEmailDelegate(R.layout.item_bid_create_email, delegate)
        delegateAdapters[R.layout.item_bid_intercoms] =
            BidIntercomDelegate(R.layout.item_bid_intercoms, delegate)
        delegateAdapters[R.layout.item_bid_intercom_info] =
            BidCreateInfoDelegate(R.layout.item_bid_intercom_info, delegate)
    }

}
