/*
 * Renders an AddressData list item by inflating the given layout and writing the item's address
 * into its title text view; no click handling is attached.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.data.AddressData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class AddressDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                // Smart-casts item for the rest of the block. An item of any other type throws
                // ClassCastException, so this delegate must only be registered for the AddressData
                // view type.
                item as AddressData

                findViewById<TextView>(R.id.tv_address_title).text = item.address

            }
            super.bind(item)
        }
    }
}
