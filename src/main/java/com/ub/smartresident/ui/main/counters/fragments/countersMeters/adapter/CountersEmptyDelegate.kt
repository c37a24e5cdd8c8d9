/*
 * Renders the empty-state row from InvoiceEmptyData, showing a title, a message and an icon. In
 * demo mode it also shows a button that sends ShowDemoInstruction through the shared events
 * delegate.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountersEmptyDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CountersMetersUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                item as InvoiceEmptyData

                findViewById<TextView>(R.id.no_invoice_title).setText(item.title)
                findViewById<TextView>(R.id.no_invoice_message).setText(item.message)

                // Each branch sets the button's visibility explicitly because holders are
                // recycled. Otherwise a row that was last bound to a demo item would keep showing
                // the button. The click listener stays attached when the button is hidden, but
                // nothing can reach it while the view is GONE.
                if (item.isDemo) {
                    findViewById<TextView>(R.id.no_invoice_button).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.no_invoice_button).setOnClickListener {
                        delegate.onEvent(CountersMetersUiEvent.ShowDemoInstruction)
                    }
                } else {
                    findViewById<TextView>(R.id.no_invoice_button).visibility = View.GONE
                }

                findViewById<ImageView>(R.id.iv_demo).setImageResource(item.icon)
            }

            // The base bind runs after the views are filled, so anything it does sees the final
            // state of the row.
            super.bind(item)
        }
    }
}
