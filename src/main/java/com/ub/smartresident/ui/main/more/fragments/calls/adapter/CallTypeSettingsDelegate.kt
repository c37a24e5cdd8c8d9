/*
 * Shows the call type row using the auto-open layout: fixed title and subtitle texts, plus a label
 * for the call type stored under key "type" in the private "call_settings" preferences. The value
 * is read on every bind, so a change shows only after the row is rebound. A tap only emits
 * ClickCallTypeSettings.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallTypeSettingsData
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CallTypeSettingsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CallsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {

            val data = item as CallTypeSettingsData

            // The ?. calls tolerate a layout without these views, but tv_auto below must exist or
            // the non-null lookup fails.
            itemView.findViewById<TextView>(R.id.tv_title)?.text = "Настройка типа звонка"
            itemView.findViewById<TextView>(R.id.tv_subtitle)?.text = "Канал связи для приёма звонков от домофона"

            val type = itemView.context
                .getSharedPreferences("call_settings", Context.MODE_PRIVATE)
                .getString("type", null)

            // Known codes map to display labels, e.g. "both" becomes "SIP + GSM"; an unknown
            // stored string is shown unchanged.
            val label = when (type) {
                "sip" -> "SIP"
                "gsm" -> "GSM"
                "both" -> "SIP + GSM"
                // No stored value yet shows a dash.
                null -> "—"
                else -> type
            }

            itemView.findViewById<TextView>(R.id.tv_auto).text = label

            itemView.setOnClickListener {
                delegate.onEvent(CallsUiEvent.ClickCallTypeSettings)
            }

            super.bind(item)
        }
    }
}
