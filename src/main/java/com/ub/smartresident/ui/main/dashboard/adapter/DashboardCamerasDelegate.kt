/*
 * Binds the dashboard's camera row. On each bind it toggles a blocked-alert banner, fills a
 * horizontal list with the item's cameras and decides whether a see-all link appears. Taps on
 * cameras are handled by CamerasAdapter, which gets the same events delegate; the see-all link
 * sends the whole list as ShowAllCamerasClicked.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardCamerasData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardCamerasDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardCamerasHolder(parent.inflate(layout))
    }

    private inner class DashboardCamerasHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // Smart cast: any other item type throws ClassCastException, so only
                // DashboardCamerasData may be routed to this delegate.
                item as DashboardCamerasData
                findViewById<LinearLayout>(R.id.ll_dashboard_cameras_alert).isVisible = item.isBlocked

                val recyclerView = findViewById<RecyclerView>(R.id.vp_dashboard_cameras_new)
                recyclerView?.let {
                    it.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // A new CamerasAdapter and layout manager are attached on every bind, so the
                    // row's inner scroll position is not kept across rebinds.
                    it.adapter = CamerasAdapter(delegate)
                    (it.adapter as CamerasAdapter).setList(item.cameraList)
                }

                val seeAll = findViewById<TextView>(R.id.tv_see_all_cameras)
                seeAll?.let {
                    val list = item.cameraList
                    // Visible only when the list is non-empty, the row is not blocked and no
                    // camera has id "sk0". For example, ids ["a","b"] on an unblocked row show the
                    // link, while ["a","sk0"] or an empty list hide it.
                    it.isVisible = list.isNotEmpty() && !item.isBlocked && list.none { it.id == "sk0" }
                }

                // Replaced on each bind so the lambda captures the current item, not the one from
                // an earlier use of this recycled holder.
                findViewById<TextView>(R.id.tv_see_all_cameras)?.setOnClickListener {
                    delegate.onEvent(
                        DashboardUiEvent.ShowAllCamerasClicked(
                            item.cameraList
                        )
                    )
                }
            }
            super.bind(item)
        }
    }
}
