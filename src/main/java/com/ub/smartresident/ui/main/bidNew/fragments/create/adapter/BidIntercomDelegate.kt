/*
 * Binds an intercom selection row: the field shows the item's current intercom, and a click opens
 * a popup menu built from the item's listIntercoms. Choosing an entry writes its title into the
 * field and into the item's intercom field, and no event is sent to the events delegate.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.PopupMenu

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidIntercomData
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

/**
 * Delegate for BidIntercomData rows; the events delegate is passed in but never used.
 */
class BidIntercomDelegate(private val layout: Int, private val delegate: EventsDelegate<BidCreateUiEvent>) :
    IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }


    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            itemView.apply {
                (item as BidIntercomData).apply {
                    findViewById<EditText>(R.id.et_bid_intercom).setText(intercom)
                    // The menu is rebuilt on each click, so it always lists this item's current
                    // listIntercoms, and it is anchored under the field.
                    findViewById<EditText>(R.id.et_bid_intercom).setOnClickListener {
                        val popupMenu = PopupMenu(it.context, findViewById<View>(R.id.et_bid_intercom))
                        listIntercoms.forEach { s -> popupMenu.menu.add(s) }
                        // The lambda's item is the chosen MenuItem, which shadows the bound row
                        // item inside this block.
                        popupMenu.setOnMenuItemClickListener { item ->
                            findViewById<EditText>(R.id.et_bid_intercom).setText(item.title.toString())
                            // Stored only in the item, so the choice survives rebinding but
                            // nothing else is told about it.
                            intercom = item.title.toString()
                            // Returning false reports the menu click as not consumed.
                            false
                        }
                        popupMenu.show()
                    }
                }
            }

            super.bind(item)
        }
    }
}
