/*
 * Renders the no-internet list row and turns a tap on its error button into a BidUiEvent.Update
 * sent through the shared EventsDelegate. Each holder inflates the layout id given to the
 * constructor.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.data.BidNoInternetData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidNoInternetDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // Throws ClassCastException if any other item type reaches this holder.
            item as BidNoInternetData
            // Each bind replaces the previous click listener, so a recycled row never stacks
            // handlers.
            itemView.findViewById<Button>(R.id.error_info_button).setOnClickListener {
                delegate.onEvent(BidUiEvent.Update)
            }
            super.bind(item)
        }
    }
}
