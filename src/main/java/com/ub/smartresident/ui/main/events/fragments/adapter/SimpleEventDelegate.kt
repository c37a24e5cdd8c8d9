/*
 * Binds a SimpleEventData row showing an icon, a title, a coloured status and a time, and turns
 * taps into EventUiEvent values sent through the EventsDelegate. In edit mode the row shows an
 * overlay and a marked or unmarked indicator that follows isChecked, and a tap sends CheckItem.
 * Outside edit mode a tap sends nothing. A long tap sends OnLongClick in either mode.
 */
package com.ub.smartresident.ui.main.events.fragments.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.events.fragments.data.SimpleEventData
import com.ub.smartresident.ui.main.events.fragments.domain.EventUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class SimpleEventDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<EventUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder constructor(
        view: View
    ) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            with(itemView) {
                item as SimpleEventData

                // icon is passed as a drawable resource id.
                findViewById<ImageView>(R.id.event_img).setImageResource(item.icon)
                findViewById<TextView>(R.id.event_title).text = item.name
                findViewById<TextView>(R.id.event_status).text = item.description
                // color is a colour resource id, resolved against this view's context.
                findViewById<TextView>(R.id.event_status)
                    .setTextColor(ContextCompat.getColor(context, item.color))
                findViewById<TextView>(R.id.event_time).text = item.time

                // In edit mode exactly one indicator gets true. For example, isChecked = true
                // passes true to event_marked and false to event_unmarked, with the blur overlay
                // on.
                when (item.isEditMode) {
                    true -> {
                        findViewById<View>(R.id.event_blur).show(item.isEditMode)
                        findViewById<View>(R.id.event_marked).show(item.isChecked)
                        findViewById<View>(R.id.event_unmarked).show(!item.isChecked)
                    }
                    else -> {
                        // Outside edit mode isEditMode is false, so false goes to all three views.
                        // All three are set on every bind because a reused holder may still show a
                        // previous item's edit state.
                        findViewById<View>(R.id.event_blur).show(item.isEditMode)
                        findViewById<View>(R.id.event_marked).show(item.isEditMode)
                        findViewById<View>(R.id.event_unmarked).show(item.isEditMode)
                    }
                }

                // The listener is replaced on every bind and captures this bind's item, so a tap
                // acts on the edit and check state from the last bind.
                setOnClickListener {
                    item as SimpleEventData
                    when (item.isEditMode) {
                        true -> {
                            val id = item.id ?: kotlin.run { "" }
                            delegate.onEvent(EventUiEvent.CheckItem(id))
                        }
                        else -> {}
                    }
                }

                // Returning true marks the long press as consumed, so the normal click listener
                // does not also run for it.
                setOnLongClickListener {
                    delegate.onEvent(EventUiEvent.OnLongClick)
                    true
                }
            }
            super.bind(item)
        }
    }
}
