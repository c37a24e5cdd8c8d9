/*
 * Binds the empty-bid-list row by showing the inflated layout unchanged. The item is only cast to
 * BidEmptyData and then passed to the base bind.
 */
package com.ub.smartresident.ui.main.bidNew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.ub.smartresident.ui.main.bidNew.data.BidEmptyData
import com.ub.smartresident.ui.main.bidNew.domain.BidUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidEmptyDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<BidUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) = with(itemView) {
            // Fails with ClassCastException for any other item type.
            item as BidEmptyData
            super.bind(item)
        }
    }
}
