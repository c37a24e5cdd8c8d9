/*
 * Supplies the view holder for the DashboardStubPendingData item. It inflates the given layout,
 * and on bind it only checks the item's type before handing the item to BaseHolder.bind. No views
 * are wired and nothing is sent through the events delegate.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup

import com.ub.smartresident.ui.main.dashboard.data.DashboardStubPendingData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardStubPendingDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = DashboardStubPendingHolder(parent.inflate(layout))

    private inner class DashboardStubPendingHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {

            // The cast throws ClassCastException if the list sends any other item type to this
            // holder, even though the apply block reads nothing from the item.
            with(itemView) {
                (item as DashboardStubPendingData).apply {
                }
            }
            super.bind(item)
        }
    }
}
