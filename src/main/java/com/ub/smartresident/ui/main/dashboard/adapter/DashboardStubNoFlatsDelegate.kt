/*
 * Renders the dashboard list item for DashboardStubNoFlatsData. It inflates the layout it was
 * given, and on bind it wires the add-flat button so that a tap sends
 * DashboardUiEvent.AddFlatClicked through the shared EventsDelegate. The holder is an inner class,
 * so its click listener can reach the adapter's delegate directly.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardStubNoFlatsData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardStubNoFlatsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = DashboardStubNoFlatsHolder(parent.inflate(layout))

    private inner class DashboardStubNoFlatsHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {

            with(itemView) {
                (item as DashboardStubNoFlatsData).apply {
                    // The safe call skips the listener when the inflated layout has no view with
                    // this id, so no exception is thrown for a layout without the button.
                    findViewById<Button>(R.id.btn_dashboard_stub_no_flats_add_flat)?.setOnClickListener {
                        delegate.onEvent(DashboardUiEvent.AddFlatClicked)
                    }
                }
            }
            // This line is reached only after the cast has succeeded; an item of another type
            // fails at the cast first.
            super.bind(item)
        }
    }
}
