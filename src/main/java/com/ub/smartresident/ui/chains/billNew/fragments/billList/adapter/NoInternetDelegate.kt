/*
 * Binds the no-internet row, whose only behaviour is a retry button: tapping it sends
 * BillListUiEvent.Update through the shared event delegate. No data from the item is displayed.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billList.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billList.data.NoInternetData
import com.ub.smartresident.ui.chains.billNew.fragments.billList.domain.BillListUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class NoInternetDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<BillListUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) = with(itemView) {

            // Only checks the type; any other item throws ClassCastException before the listener
            // is set.
            item as NoInternetData

            // The listener uses no item data, so the same Update event is sent whichever item was
            // bound.
            findViewById<Button>(R.id.error_info_button).setOnClickListener {
                delegate.onEvent(BillListUiEvent.Update)
            }

            super.bind(item)
        }
    }
}
