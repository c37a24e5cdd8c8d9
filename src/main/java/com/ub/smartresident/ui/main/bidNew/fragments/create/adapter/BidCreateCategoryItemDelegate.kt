/*
 * Shows one selectable category row. The holder casts the item, fills in the title text and turns
 * a tap on the title container into an OnCategorySelected event that carries the bound item.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateCategoryItemData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidCreateCategoryItemDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidCreateUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // Only BidCreateCategoryItemData may be bound here; any other item type throws
            // ClassCastException.
            val item = item as BidCreateCategoryItemData
            itemView.apply {
                findViewById<TextView>(R.id.tv_category_title).text = item.title
                // The listener is replaced on each bind, so a recycled row reports the item it
                // shows now, not an earlier one.
                findViewById<LinearLayout>(R.id.ll_category_title).setOnClickListener {
                    delegate.onEvent(BidCreateUiEvent.OnCategorySelected(item))
                }
            }

            super.bind(item)
        }
    }
}
