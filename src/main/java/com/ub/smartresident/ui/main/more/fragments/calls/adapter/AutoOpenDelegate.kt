/*
 * Binds the auto-open row of the calls list. The holder writes the item's status text into tv_auto
 * and turns a tap anywhere on the row into a ClickAutoOpen event on the shared events delegate,
 * leaving any state change to whoever handles that event.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.calls.data.AutoOpenData
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AutoOpenDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CallsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {

            // The adapter routes only AutoOpenData here, and any other item type makes this cast
            // throw.
            val data = item as AutoOpenData

            itemView.findViewById<TextView>(R.id.tv_auto).text = data.statusText

            itemView.setOnClickListener {
                delegate.onEvent(CallsUiEvent.ClickAutoOpen)
            }

            super.bind(item)
        }
    }
}
