/*
 * Registers the two row renderers of the phone list by layout resource, and gives both the same
 * event sink, so header close taps and row call taps reach one handler.
 */
package com.ub.smartresident.ui.main.root.phoneNew.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class PhoneAdapter(delegate: EventsDelegate<PhoneUiEvent>) : BaseMutableAdapter() {
    init {
        apply {
            // The keys equal the item types that PhoneHeaderData and PhoneData return, so each
            // item type has a matching delegate.
            delegateAdapters.put(
                R.layout.item_phone_header,
                PhoneHeaderDelegate(
                    R.layout.item_phone_header,
                    delegate
                )
            )
            delegateAdapters.put(
                R.layout.item_phone,
                PhoneDelegate(
                    R.layout.item_phone,
                    delegate
                )
            )
        }
    }
}
