/*
 * Binds the DashboardStubRejectedData list item. It inflates the given layout, and on bind it
 * configures one button from the item's isCallEnabled flag. A tap on that button sends
 * DashboardUiEvent.CallYKClicked, carrying the button, through the shared EventsDelegate.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardStubRejectedData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class DashboardStubRejectedDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = DashboardStubRejectedHolder(parent.inflate(layout))

    private inner class DashboardStubRejectedHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                (item as DashboardStubRejectedData).apply {
                    // The let block runs only when the layout contains the button, and both the
                    // show call and the listener act on that same view.
                    findViewById<Button>(R.id.btn_dashboard_stub_rejected)?.let { button ->
                        button.show(isCallEnabled)
                        button.setOnClickListener {
                            // The button itself is passed in the event so the receiver gets the
                            // clicked view. The listener is set on every bind, so it replaces the
                            // previous one when the holder is recycled for another item.
                            delegate.onEvent(DashboardUiEvent.CallYKClicked(button))
                        }
                    }
                }
            }
            super.bind(item)
        }
    }
}
