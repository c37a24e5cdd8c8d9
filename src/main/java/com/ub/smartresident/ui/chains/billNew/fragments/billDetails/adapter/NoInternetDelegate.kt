/*
 * Binds the no-internet row, whose retry button sends an update event to the screen's event sink.
 * The row shows no data from its item; binding only sets the click listener. The layout and the
 * event sink are passed in by the adapter.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.adapter

import android.view.View
import android.view.ViewGroup

import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.data.NoInternetData
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsUiEvent

import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class NoInternetDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BillDetailsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast only checks that the item is NoInternetData and throws for any other
                // type; none of its fields are read.
                item as NoInternetData
                findViewById<Button>(R.id.error_info_button).setOnClickListener {
                    // Update carries no data, so a tap asks the screen to reload rather than
                    // acting on a specific item.
                    delegate.onEvent(BillDetailsUiEvent.Update)
                }
            }
            super.bind(item)
        }
    }
}
