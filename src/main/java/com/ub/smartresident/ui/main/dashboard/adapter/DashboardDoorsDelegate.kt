/*
 * Binds the doors row. On each bind it toggles the blocked alert, puts the item's doors into a
 * horizontal DashBoardDoorsNewAdapter and shows a see-all link that sends ShowAllIntercomsClicked
 * with the full door list. Unlike the camera row, the inner adapter survives rebinds and only its
 * list is replaced, though the layout manager is still recreated each time.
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
import com.ub.smartresident.ui.main.dashboard.data.DashboardDoorsData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardDoorsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardDoorsHolder(parent.inflate(layout))
    }

    private inner class DashboardDoorsHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                item as DashboardDoorsData
                // Visible exactly when the item is blocked. The result is used without a null
                // check, so the layout must contain this id.
                findViewById<LinearLayout>(R.id.ll_dashboard_cameras_alert).isVisible = item.isBlocked

                val recyclerView = findViewById<RecyclerView>(R.id.vp_dashboard_doors_new)
                recyclerView?.let {
                    it.layoutManager = LinearLayoutManager(
                        it.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // Reuse the existing adapter when possible, otherwise attach a new one
                    val adapter = it.adapter as? DashBoardDoorsNewAdapter
                    // The safe cast yields null both when no adapter is attached yet and when
                    // another adapter type is; either case installs a new one.
                    if (adapter != null) {
                        adapter.setList(item.doorList)
                    } else {
                        val newAdapter = DashBoardDoorsNewAdapter(delegate)
                        newAdapter.setList(item.doorList)
                        it.adapter =
                            newAdapter
                    }
                }

                val seeAll = findViewById<TextView>(R.id.tv_see_all_cameras)
                seeAll?.let {
                    val list = item.doorList
                    // The same rule as the camera row, but tested on intercomId. For example,
                    // intercomIds ["x","sk2"] hide the link, while ["x"] on an unblocked row shows
                    // it.
                    it.isVisible = list.isNotEmpty() && !item.isBlocked && list.none { it.intercomId == "sk2" }
                }

                // Rebinding replaces this listener, so the event always carries the door list of
                // the most recently bound item.
                findViewById<TextView>(R.id.tv_see_all_cameras)?.setOnClickListener {
                    delegate.onEvent(
                        DashboardUiEvent.ShowAllIntercomsClicked(
                            item.doorList
                        )
                    )
                }
            }
            super.bind(item)
        }
    }
}
