/*
 * Binds DashboardElevatorsData into a dashboard section titled "Шлагбаум", reusing the door
 * section's view ids. The items go into a horizontal nested list driven by
 * DashBoardElevatorsAdapter, and a "see all" link sends ShowAllElevatorsClicked with the full
 * list. The nested adapter is created on the first bind and refilled through setList on later
 * binds.
 */
package com.ub.smartresident.ui.main.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.data.DashboardElevatorsData
import com.ub.smartresident.ui.main.dashboard.domain.DashboardUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

/**
 * layout is inflated for each holder; delegate receives the link's event and is passed to the
 * nested adapter.
 */
class DashBoardElevatorDelegate(private val layout: Int, private val delegate: EventsDelegate<DashboardUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return DashboardElevatorsHolder(parent.inflate(layout))
    }

    private inner class DashboardElevatorsHolder(view: View) : BaseHolder(view) {
        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws if an item of another type is routed to this delegate.
                val itemList = (item as DashboardElevatorsData)
                // Блок предупреждения всегда скрыт
                findViewById<LinearLayout>(R.id.ll_dashboard_cameras_alert).visibility = View.GONE

                //  Заголовок
                val titleTextView: TextView = findViewById(R.id.doors_title)
                titleTextView.text = "Шлагбаум"


                //  Список в RecyclerView
                val recyclerView: RecyclerView? =
                    findViewById(R.id.vp_dashboard_doors_new)
                // The list is looked up as nullable, so a layout without it skips this block; the
                // layout manager is replaced on every bind.
                recyclerView?.let {
                        it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                    // Reusing an attached adapter means a rebind only refreshes its items instead
                    // of creating a new adapter.
                    val adapter = it.adapter as? DashBoardElevatorsAdapter
                    if (adapter != null) {
                        adapter.setList(itemList.doorList)
                    } else {
                        val newAdapter =
                            DashBoardElevatorsAdapter(delegate)
                        newAdapter.setList(itemList.doorList)
                        it.adapter = newAdapter
                    }
                }

                // Ссылка "Смотреть все"
                findViewById<TextView>(R.id.tv_see_all_cameras)?.let {
                    // For example, a blocked item with three doors still hides the link.
                    it.visibility = if (itemList.doorList.isEmpty() || itemList.isBlocked) View.GONE else View.VISIBLE
                }
                findViewById<TextView>(R.id.tv_see_all_cameras)?.setOnClickListener {
                    // The list is read from the bound item when the click happens.
                    delegate.onEvent(DashboardUiEvent.ShowAllElevatorsClicked((item as DashboardElevatorsData).doorList))
                }
            }
            super.bind(item)
        }
    }
}
