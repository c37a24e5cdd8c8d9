/*
 * Supplies the dashboard list with the "no flats" row. On each bind it calls show(true) on the
 * included splash view inside the row's layout, and it reads nothing from the item except its
 * type.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardNoFlatsNewData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class DashboardNoFlatsNewDelegate(private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardStubNoFlatsHolder(parent.inflate(layout))
    }

    private inner class DashboardStubNoFlatsHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            // Throws ClassCastException if an item of another type reaches this holder.
            with(item as DashboardNoFlatsNewData) {
                itemView.apply {
                    // This runs on every bind, so a recycled row gets the call again. If the
                    // layout lacks the view, the safe call does nothing.
                    findViewById<View>(R.id.include_no_flats_splash)?.show(true)
                }
            }
            super.bind(item)
        }
    }
}
