/*
 * Binds the address-picker row on the counters screen. It shows the currently chosen address and,
 * when that text is tapped, opens a drop-down menu listing every address carried by the item.
 * Picking an entry sends a SelectedAddress event through the shared delegate, and the screen's
 * handler reacts to it. Binding needs the item view's context to be a Hilt FragmentContextWrapper
 * whose activity is a RootContainerActivity.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.counters.fragments.countersMeters.domain.CountersMetersUiEvent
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

class CountersAdresses (
    private val layout: Int,
    private val delegate: EventsDelegate<CountersMetersUiEvent>
) : IDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws if an item of another type reaches this holder, so items must
                // report the view type this delegate is registered under.
                item as DomofonAdressData

                // A new adapter and menu are built on every bind, so a recycled holder replaces
                // its old menu and click listener instead of adding to them.
                val adapter = SelectFlatCustomMenuAdapter()

                // The same address string is passed twice, and the click handler reads the title
                // back as the address to select.
                item.address.forEach {
                    adapter.addItem(FlatMenuItem(it, it, null))
                }

                // Both casts throw unless the context is a FragmentContextWrapper whose activity
                // is a RootContainerActivity, which also serves as the menu's lifecycle owner.
                val menu = ActivityCustomPowerMenuLazy(
                    context = (itemView.context as ViewComponentManager.FragmentContextWrapper).getActivity()!!,
                    lifecycleOwner = (itemView.context as ViewComponentManager.FragmentContextWrapper).getActivity() as RootContainerActivity,
                    adapter = adapter,
                    clazz = SelectFlatCustomMenu::class,
                )

                menu.value.setOnMenuItemClickListener { _, selected ->
                    delegate.onEvent(CountersMetersUiEvent.SelectedAddress(selected.title!!))
                }

                findViewById<TextView>(R.id.root_container_toolbar_layout_select_flat_subtitle).text = item.addressSelected

                // The width is read on tap rather than at bind time, because by then the row has
                // been measured and the menu can match its width.
                findViewById<TextView>(R.id.root_container_toolbar_layout_select_flat_subtitle).setOnClickListener {
                    menu.value.setWidth(measuredWidth)

                    menu.value.showAsDropDown(itemView)
                }
            }


            super.bind(item)
        }
    }
}
