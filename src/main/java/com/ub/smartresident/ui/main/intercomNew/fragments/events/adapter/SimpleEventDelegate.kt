/*
 * Shows a plain event row with an icon, a title, a coloured status line and a time, all copied
 * from a SimpleEventData item. onCreateViewHolder inflates the configured layout, and bind fills
 * the views before handing the item to BaseHolder.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.SimpleEventData
import com.ub.smartresident.ui.main.intercomNew.fragments.events.domain.EventUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class SimpleEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(itemView: View) : BaseHolder(itemView) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // The cast throws ClassCastException if this delegate is ever given another item
                // type, so the adapter must route only SimpleEventData here.
                item as SimpleEventData
                findViewById<ImageView>(R.id.event_img).setImageResource(item.icon)
                findViewById<TextView>(R.id.event_title).setText(item.title)
                findViewById<TextView>(R.id.event_status).setText(item.subTitle)
                // colorSubTitle is a color resource id, not a color value, so it is resolved
                // through ContextCompat with the row's context before it is applied.
                findViewById<TextView>(R.id.event_status).setTextColor(ContextCompat.getColor(context, item.colorSubTitle))
                findViewById<TextView>(R.id.event_time).setText(item.time)
            }
            super.bind(item)
        }
    }
}
