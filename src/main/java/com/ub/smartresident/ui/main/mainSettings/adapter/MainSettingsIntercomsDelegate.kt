/*
 * Renders a settings row whose inner horizontal list shows intercom entries from a
 * MainSettingsIntercomsData item. Each bind builds a new IntercomAdapter sharing the outer event
 * delegate, fills it from the item's list, and then calls the base holder's bind. No adapter or
 * scroll state is kept between rebinds.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsIntercomsData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class MainSettingsIntercomsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<MainSettingsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardCamerasHolder(parent.inflate(layout))
    }

    private inner class DashboardCamerasHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // Only MainSettingsIntercomsData is accepted; any other item type throws here.
            val data = item as MainSettingsIntercomsData
            // The ?.let leaves the row empty instead of failing when the layout has no inner list
            // with this id.
            itemView.findViewById<RecyclerView>(R.id.vp_dashboard_cameras_new)?.let {
                with(it) {
                    layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    // A new adapter is created on each bind, so no earlier intercom list lingers
                    // when the holder is recycled for another item.
                    adapter = IntercomAdapter(delegate)
                    (adapter as IntercomAdapter).setList(data.cameraList)
                }
            }

            itemView.findViewById<TextView>(R.id.tv_see_all_cameras)?.setOnClickListener {
            }

            super.bind(item)
        }
    }
}
