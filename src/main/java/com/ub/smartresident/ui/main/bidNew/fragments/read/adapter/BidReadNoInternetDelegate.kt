/*
 * Shows the offline placeholder row and turns a tap on its error button into
 * BidReadUiEvent.Update, so the retry is carried out by the receiver of the shared EventsDelegate.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read.adapter

import android.view.View
import android.view.ViewGroup

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.data.BidNoInternetData
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidReadNoInternetDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidReadUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // The cast checks the type: any item other than BidNoInternetData throws
            // ClassCastException here.
            item as BidNoInternetData
            // The listener is set again on each bind, replacing the previous one.
            itemView.findViewById<View>(R.id.error_info_button).setOnClickListener {
                delegate.onEvent(BidReadUiEvent.Update)
            }
            super.bind(item)
        }
    }
}
