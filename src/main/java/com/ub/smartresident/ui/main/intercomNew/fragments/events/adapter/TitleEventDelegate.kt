/*
 * Shows a section header row that carries a single text taken from a TitleEvent item. The delegate
 * inflates the configured layout, and bind sets the title view before calling BaseHolder.bind.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.TitleEvent
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class TitleEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(itemView: View) : BaseHolder(itemView) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast fails with ClassCastException for any other item type; only the
                // event_title view is updated from item.text.
                item as TitleEvent
                findViewById<TextView>(R.id.event_title).setText(item.text)
            }
            super.bind(item)
        }
    }
}
