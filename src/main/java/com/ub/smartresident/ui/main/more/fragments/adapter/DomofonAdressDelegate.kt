/*
 * Renders the address selector row. The selected address is shown as a subtitle, and tapping it
 * opens a popup menu built from all of the item's addresses. Choosing a menu entry sends
 * UsersUiEvent.SelectedAddress with that entry's title through the shared events delegate, and the
 * handler of that event decides what changes.
 */
package com.ub.smartresident.ui.main.more.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.data.DomofonAdressData
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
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

class DomofonAdressDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<UsersUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder =
        Holder(parent.inflate(layout))

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                item as DomofonAdressData

                val adapter = SelectFlatCustomMenuAdapter()
                // map is used only for its side effect: each address becomes a menu entry with the
                // address string as both of its first two arguments.
                item.address.map {
                    adapter.addItem(FlatMenuItem(it, it, null))
                }
                // Requires the row's context to be a Hilt fragment context wrapper with an
                // attached activity, and that activity to be a RootContainerActivity. Otherwise
                // the cast or the !! throws during bind.
                val activity = (context as ViewComponentManager.FragmentContextWrapper).getActivity()!!
                val popupMenu = ActivityCustomPowerMenuLazy(
                    activity,
                    (context as ViewComponentManager.FragmentContextWrapper).getActivity() as RootContainerActivity,
                    adapter,
                    SelectFlatCustomMenu::class
                )
                // Reading value here creates the popup during bind, and a new adapter and popup
                // are built on every bind. The lambda's item is the menu entry, which shadows the
                // bound list item.
                popupMenu.value.setOnMenuItemClickListener { _, item ->
                    delegate.onEvent(UsersUiEvent.SelectedAddress(item.title!!))
                }
                findViewById<TextView>(R.id.root_container_toolbar_layout_select_flat_subtitle).text =
                    item.addressSelected
                findViewById<TextView>(R.id.root_container_toolbar_layout_select_flat_subtitle).setOnClickListener {
                    // Matches the popup to the row width measured at tap time and anchors it under
                    // the whole row.
                    popupMenu.value.setWidth(measuredWidth)
                    popupMenu.value.showAsDropDown(this)
                }
            }
            super.bind(item)
        }
    }
}
