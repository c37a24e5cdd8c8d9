/*
 * Binds a section header row of the calls list: the holder writes the CallTitle item's address
 * into tv_address_title and attaches no click handling.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallTitle
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class TitleDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CallsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {

            // Any item other than CallTitle makes this cast throw, so the adapter must route only
            // CallTitle items to this delegate's key.
            val flatSelected = item as CallTitle

            // A non-null lookup, so the layout must contain tv_address_title.
            itemView.findViewById<TextView>(R.id.tv_address_title).text = flatSelected.address

            super.bind(item)
        }
    }
}
