/*
 * Binds the row for bids being disabled. The layout is shown as inflated, the item is only
 * type-checked, and nothing in the view is set from it.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.ui.main.bidNew.data.BidDisabledData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidDisabledDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) = with(itemView){
            // The cast is the only use of the item. It throws if the adapter routes another type
            // here.
            item as BidDisabledData
            super.bind(item)
        }
    }
}
