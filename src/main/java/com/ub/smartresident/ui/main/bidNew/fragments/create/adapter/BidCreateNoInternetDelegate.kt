/*
 * Shows the no-internet row and turns a press of its button into an Update event for the shared
 * handler.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateNoInternetData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidCreateNoInternetDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidCreateUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // The cast gives the view no data; it throws ClassCastException if another item type
            // is bound.
            val item = item as BidCreateNoInternetData
            itemView.apply {
                // Update takes no arguments, so the handler gets the same event from any row of
                // this kind; the listener is set again on each bind.
                findViewById<Button>(R.id.error_info_button).setOnClickListener {
                    delegate.onEvent(BidCreateUiEvent.Update)
                }
            }
            super.bind(item)
        }
    }
}
