/*
 * Supplies the dashboard list with a news row that holds a horizontally scrolling nested
 * RecyclerView. On bind, the bound DashboardNewsData provides the nested adapter and the list it
 * shows. The holder itself keeps no state.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardNewsData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class DashboardNewsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<DashboardUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardNewsHolder(parent.inflate(layout))
    }

    private inner class DashboardNewsHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            val data = item as DashboardNewsData
            itemView.apply {
                findViewById<RecyclerView>(R.id.vp_dashboard_news)?.apply {
                    // A new horizontal, non-reversed layout manager is created on every bind and
                    // replaces the previous one.
                    layoutManager =
                        LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    // The nested adapter comes from the data item rather than the holder. If it is
                    // null, the RecyclerView is left with no adapter and the setList call below is
                    // skipped.
                    adapter = data.adapter
                    data.adapter?.setList(data.newsList)
                }
            }
            super.bind(item)
        }
    }
}
