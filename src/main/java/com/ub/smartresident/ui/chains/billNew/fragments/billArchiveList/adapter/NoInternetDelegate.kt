/*
 * Renders the no-connection row of the bill archive list and wires its button to request a reload.
 * The holder binds only the click handler, and the rest of the row comes from the inflated layout
 * as it is.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.data.NoInternetData
import com.ub.smartresident.ui.chains.billNew.fragments.billArchiveList.domain.BillArchiveListUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class NoInternetDelegate(
    private val layout : Int,
    private val delegate: EventsDelegate<BillArchiveListUiEvent>
): IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(
            parent.inflate(
                layout
            )
        )
    }

    private inner class Holder(view: View): BaseHolder(view) {

        override fun bind(item: IItemType) {

            val view = itemView

            val data = item as NoInternetData

            // Each tap sends the Update event through the shared events delegate; the listener is
            // replaced on every bind, so repeated binds never stack handlers.
            view.findViewById<Button>(R.id.error_info_button).setOnClickListener {
                delegate.onEvent(BillArchiveListUiEvent.Update)
            }

            super.bind(item)
        }
    }
}
