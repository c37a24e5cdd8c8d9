/*
 * Renders the info row of the counters-not-connected list. The adapter builds a holder from the
 * given layout. On bind, the holder casts the item to CountersNotConnectedInfoData and shows its
 * two string resources as the title and the body.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data.CountersNotConnectedInfoData
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountersNotConnectedInfoDelegate(
        private val layout: Int,
        private val delegate: EventsDelegate<CountersNotConnectedUiEvent>
) : IDelegateAdapter {

    /**
     * Each new holder wraps a view inflated from the layout id passed in.
     * CountersNotConnectedAdapter supplies item_counters_not_connected_info here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = CountersNotConnectedInfoHolder(parent.inflate(layout))

    /**
     * Counters not connected info list item Holder
     *
     * @constructor
     *
     * holder initialization
     *
     * @param view - view holder
     */
    private inner class CountersNotConnectedInfoHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            itemView.run {
                // The cast throws ClassCastException for any other item, so only items of type 20,
                // the key this delegate is registered under, may reach this holder.
                val data = item as CountersNotConnectedInfoData
                // The safe call skips a view that is missing from the layout. The Int passed to
                // setText is a string resource id.
                findViewById<TextView>(R.id.tv_item_counter_not_connected_info_title)?.setText(data.resTitleText)
                findViewById<TextView>(R.id.tv_item_counter_not_connected_info_body)?.setText(data.resBodyText)
            }
            super.bind(item)
        }
    }
}
