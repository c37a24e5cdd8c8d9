/*
 * Renders the success row of the counters-not-connected list. The adapter builds a holder from the
 * given layout. On bind, the holder casts the item to CountersNotConnectedSuccessData and fills
 * the title and body with its string resources.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.data.CountersNotConnectedSuccessData
import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CountersNotConnectedSuccessDelegate(
        private val layout: Int,
        private val delegate: EventsDelegate<CountersNotConnectedUiEvent>
) : IDelegateAdapter {

    /**
     * Each new holder wraps a view inflated from the layout id given in the constructor.
     * CountersNotConnectedAdapter passes item_counters_not_connected_success.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = CountersNotConnectedSuccessHolder(parent.inflate(layout))

    /**
     * Counters not connected success list item Holder
     *
     * @constructor
     *
     * holder initialization
     *
     * @param view - view holder
     */
    private inner class CountersNotConnectedSuccessHolder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            itemView.run {
                // The cast throws ClassCastException for any other item, so only items of type 22,
                // the key this delegate is registered under, may be bound here.
                val data = item as CountersNotConnectedSuccessData
                // A missing view is skipped by the safe call. setText with an Int loads the text
                // from that string resource.
                findViewById<TextView>(R.id.tv_item_counter_not_connected_success_title)?.setText(data.resTitleText)
                findViewById<TextView>(R.id.tv_item_counter_not_connected_success_body)?.setText(data.resBodyText)
            }
            super.bind(item)
        }
    }
}
