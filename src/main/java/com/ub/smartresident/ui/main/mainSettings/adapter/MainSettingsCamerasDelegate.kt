/*
 * Renders a settings row holding a horizontal strip of cameras. bind casts the item to
 * MainSettingsCamerasData and attaches the adapter carried by that data item to the inner
 * RecyclerView. It then fills that adapter with the item's cameraList and finally calls the base
 * holder's bind. The sibling delegates build a new inner adapter on each bind; this one reuses the
 * instance stored on the data item.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsCamerasData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class MainSettingsCamerasDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<MainSettingsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardCamerasHolder(parent.inflate(layout))
    }

    private inner class DashboardCamerasHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // Any other item type reaching this holder throws ClassCastException here.
            val data = item as MainSettingsCamerasData
            // The ?.let skips the whole inner setup when the inflated layout has no view with this
            // id.
            itemView.findViewById<RecyclerView>(R.id.vp_dashboard_cameras_new)?.let {
                with(it) {
                    layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    // The same camerasAdapter instance is reattached on every bind, so its
                    // contents are refreshed explicitly below rather than by a new adapter.
                    adapter = data.camerasAdapter
                    (adapter as CameraSettingsAdapter).setList(data.cameraList)

                    data.camerasAdapter.notifyDataSetChanged()
                }
            }

            itemView.findViewById<TextView>(R.id.tv_see_all_cameras)?.setOnClickListener {
            }

            super.bind(item)
        }
    }
}
