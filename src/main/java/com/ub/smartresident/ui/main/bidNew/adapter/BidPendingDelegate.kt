/*
 * Creates holders for BidPendingData rows from the given layout id; bind only checks the item type
 * and passes it to the base holder, sending no events through the stored EventsDelegate.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.bidNew.data.BidPendingData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidPendingDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            itemView
            // Throws ClassCastException if any other item type arrives here.
            item as BidPendingData
            super.bind(item)
        }
    }
}
