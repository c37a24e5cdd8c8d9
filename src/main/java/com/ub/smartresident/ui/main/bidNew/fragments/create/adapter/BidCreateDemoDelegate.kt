/*
 * Shows the demo message row, whose only behaviour is a button that asks the shared handler to
 * show the demo instruction.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateDemo
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidCreateDemoDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BidCreateUiEvent>
) :
    IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // The cast gives the view no data; it only throws ClassCastException if a different
            // item type is bound here.
            val item = item as BidCreateDemo
            itemView.apply {
                // The event takes no arguments, so each tap sends the same ShowDemoInstruction
                // whatever item is bound.
                findViewById<TextView>(R.id.no_invoice_button).setOnClickListener {
                    delegate.onEvent(
                        BidCreateUiEvent.ShowDemoInstruction
                    )
                }
            }
            super.bind(item)
        }
    }
}
