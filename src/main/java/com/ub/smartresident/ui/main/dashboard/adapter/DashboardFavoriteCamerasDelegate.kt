/*
 * Shows a horizontal strip built from DashboardFavoriteContainerData through a ContainerAdapter
 * that shares the dashboard events delegate. A new adapter and layout manager are attached on each
 * bind, and the see-all text gets a listener that does nothing.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardFavoriteContainerData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsData
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardFavoriteCamerasDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardCamerasHolder(parent.inflate(layout))
    }

    private inner class DashboardCamerasHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // Smart cast: binding an item of another type throws ClassCastException.
                item as DashboardFavoriteContainerData

                val recyclerView = findViewById<RecyclerView>(R.id.vp_dashboard_cameras_new)
                recyclerView?.let {
                    it.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // The cast to List<MainSettingsData> is unchecked because generics are erased
                    // at runtime. Only the List itself is checked here, so a wrong element type
                    // surfaces later, when ContainerAdapter reads the elements.
                    it.adapter = ContainerAdapter(delegate)
                    (it.adapter as ContainerAdapter).setList(item.cameraList as List<MainSettingsData>)
                }

                // No action on click
                findViewById<TextView>(R.id.tv_see_all_cameras)?.setOnClickListener {
                }
            }
            // The base bind runs after the views are set up, as in the other dashboard delegates.
            super.bind(item)
        }
    }
}
