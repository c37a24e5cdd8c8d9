/*
 * Supplies the dashboard list with a spacer row that only inflates its layout. Its holder adds no
 * binding of its own beyond BaseHolder.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardSpace(private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        // Inside this class the name DashboardSpace refers to the inner holder class, so this call
        // builds the holder from the inflated view rather than another adapter.
        return DashboardSpace(parent.inflate(layout))
    }

    private inner class DashboardSpace(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            super.bind(item)
        }
    }
}
