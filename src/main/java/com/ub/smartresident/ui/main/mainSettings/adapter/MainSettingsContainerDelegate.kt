/*
 * Renders a settings row whose inner horizontal RecyclerView lists the entries of a
 * MainSettingsContainerData item. Each bind creates a fresh ContainerAdapter wired to the shared
 * event delegate and hands it the item's list. The base holder's bind runs last. SettingsAdapter
 * is the one that registers this delegate.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsContainerData
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class MainSettingsContainerDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<MainSettingsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardCamerasHolder(parent.inflate(layout))
    }

    private inner class DashboardCamerasHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            val data = item as MainSettingsContainerData
            // When the inflated layout lacks this id, the ?.let skips setup and the row is left
            // without inner content.
            itemView.findViewById<RecyclerView>(R.id.vp_dashboard_cameras_new)?.let {
                with(it) {
                    layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    // A new adapter per bind drops the previous one, so inner state does not carry
                    // over between rebinds. setList receives cameraList cast to
                    // List<MainSettingsData>. Because of generics erasure, that cast does not
                    // check each element.
                    adapter = ContainerAdapter(delegate)
                    (adapter as ContainerAdapter).setList(data.cameraList as List<MainSettingsData>)
                }
            }

            itemView.findViewById<TextView>(R.id.tv_see_all_cameras)?.setOnClickListener {
            }

            super.bind(item)
        }
    }
}
