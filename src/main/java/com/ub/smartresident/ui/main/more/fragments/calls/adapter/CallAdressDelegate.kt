/*
 * Renders the address picker row: the holder shows the currently selected address and, when that
 * text is tapped, opens a dropdown menu listing every address of the item. The menu's item adapter
 * is filled from the item's address list and the menu is anchored to the row. Choosing an entry
 * sends SelectedAddress with the entry's title, so the handler receives the address string itself.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent
import com.ub.smartresident.ui.main.more.fragments.data.DomofonAdressData
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.select_flat_menu.FlatMenuItem
import com.ub.smartresident.ui.main.root.select_flat_menu.SelectFlatCustomMenu
import com.ub.smartresident.ui.main.root.select_flat_menu.SelectFlatCustomMenuAdapter
import com.ub.smartresident.utils.kotlin.powermenu.ActivityCustomPowerMenuLazy

import dagger.hilt.android.internal.managers.ViewComponentManager

import ru.telvolin.design.blur.getActivity
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CallAdressDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CallsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {

            // Created anew on every bind, so a recycled row's menu lists only this item's
            // addresses.
            val adapterCustomMenu = SelectFlatCustomMenuAdapter()

            val data = item as DomofonAdressData

            // Each address string is passed as both the first and second argument, giving one
            // entry per address in list order.
            data.address.forEach {
                adapterCustomMenu.addItem(FlatMenuItem(it, it, null))
            }

            // The item view is inflated inside a Hilt fragment, so its context wraps the host activity
            val menu by ActivityCustomPowerMenuLazy(
                (itemView.context as ViewComponentManager.FragmentContextWrapper).getActivity()!!,
                ((itemView.context as ViewComponentManager.FragmentContextWrapper).getActivity() as RootContainerActivity),
                adapterCustomMenu,
                SelectFlatCustomMenu::class
            )

            // The title was set from the address, so it carries the address back; a menu item
            // without a title makes the !! throw.
            menu.setOnMenuItemClickListener { _, selected ->
                delegate.onEvent(CallsUiEvent.SelectedAddress(selected.title!!))
            }

            itemView.findViewById<TextView>(R.id.root_container_toolbar_layout_select_flat_subtitle)
                .text = data.addressSelected

            itemView.findViewById<TextView>(R.id.root_container_toolbar_layout_select_flat_subtitle)
                .setOnClickListener {
                    // Width is read at tap time, after layout, so the dropdown matches the row's
                    // width; showAsDropDown then places it under the row.
                    menu.setWidth(itemView.measuredWidth)
                    menu.showAsDropDown(itemView)
                }

            super.bind(item)
        }
    }
}
