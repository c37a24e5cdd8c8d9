/*
 * Shows the intercom entry as a category row, with the same layout and view ids as ordinary
 * categories. A tap sends OnIntercomSelected, which carries no item, instead of a selection with
 * data.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateIntercomCategoryItemData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidCreateIntercomCategoryItemDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidCreateUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // Only the title is read from the item; a non-intercom item type throws
            // ClassCastException here.
            val item = item as BidCreateIntercomCategoryItemData
            itemView.apply {
                findViewById<TextView>(R.id.tv_category_title).text = item.title
                // The listener is set again on every bind, so a recycled view never keeps a
                // listener from a previous binding.
                findViewById<LinearLayout>(R.id.ll_category_title).setOnClickListener {
                    delegate.onEvent(BidCreateUiEvent.OnIntercomSelected)
                }
            }
            super.bind(item)
        }
    }
}
