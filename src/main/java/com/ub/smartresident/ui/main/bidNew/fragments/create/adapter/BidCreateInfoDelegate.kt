/*
 * Inflates the intercom info row. Binding only checks the item type and hands the item to the base
 * holder, so the row shows just what its layout holds and sends no events, although it receives
 * the shared event delegate.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateInfoData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidCreateInfoDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidCreateUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // A different item type throws ClassCastException here, before super.bind runs.
            val item = item as BidCreateInfoData
            itemView.apply {
            }

            super.bind(item)
        }
    }
}
