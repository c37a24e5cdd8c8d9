/*
 * Fills the empty-state row of the counters statistics list from an InvoiceEmptyData item, which
 * supplies a title, a message, an image and an optional button. The delegate inflates the layout
 * it is given, and its holder binds each item. A tap on the button goes to the shared
 * EventsDelegate as a ShowDemoInstruction event.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.InvoiceEmptyData
import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountersEmptyStatisticsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CountersStatisticsUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws a ClassCastException for any other item type, so only
                // InvoiceEmptyData items may be given to this delegate's key.
                val data = item as InvoiceEmptyData

                findViewById<TextView>(R.id.no_invoice_title).setText(data.title)
                findViewById<TextView>(R.id.no_invoice_message).setText(data.message)


                // Visibility is set in both branches because holders are reused, so a button shown
                // for a demo item would otherwise stay visible on a later non-demo item.
                if(data.isDemo){
                    findViewById<TextView>(R.id.no_invoice_button).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.no_invoice_button).setOnClickListener{
                        delegate.onEvent(CountersStatisticsUiEvent.ShowDemoInstruction)
                    }
                }
                else {
                    findViewById<TextView>(R.id.no_invoice_button).visibility = View.GONE
                }

                findViewById<ImageView>(R.id.iv_demo).setImageResource(data.icon)
            }

            super.bind(item)
        }
    }
}
