/*
 * Binds a toggle row backed directly by SharedPreferences: each CallSettingsData names a
 * preferences file, a boolean key and a default. The holder shows the stored value, or the default
 * when it is unset, and writes every user toggle straight back without sending any event through
 * the events delegate.
 */
package com.ub.smartresident.ui.main.more.fragments.calls.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.edit

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallSettingsData
import com.ub.smartresident.ui.main.more.fragments.calls.domain.CallsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class CallsSettingsDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<CallsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return UsersUserHolder(parent.inflate(layout))
    }

    private inner class UsersUserHolder(
        view: View
    ) : BaseHolder(view) {

        override fun bind(item: IItemType) {

            val settings = item as CallSettingsData

            // Opened by the item's file name on each bind, so rows naming different files keep
            // separate stores.
            val pref = itemView.context.getSharedPreferences(settings.pref, Context.MODE_PRIVATE)
            itemView.findViewById<TextView>(R.id.tv_call_settings_title)?.text = settings.title
            itemView.findViewById<TextView>(R.id.tv_call_settings_subtitle)?.text = settings.subTitle
            itemView.findViewById<SwitchCompat>(R.id.switch_call).apply {
                // Cleared before isChecked is set, so a recycled row's previous listener cannot
                // write this item's value into the previous item's key.
                setOnCheckedChangeListener(null)
                // Example: with the key unset and initialValue true, the switch starts on; after
                // one toggle off, false is stored and later binds read false.
                isChecked = pref.getBoolean(settings.prefValue, settings.initialValue)
                thumbDrawable = AppCompatResources.getDrawable(itemView.context, R.drawable.selector_thumb_white)
                // Added only after isChecked is set, so loading the initial state does not write
                // it back.
                setOnCheckedChangeListener { _, isChecked ->
                    pref.edit {
                        putBoolean((item as CallSettingsData).prefValue, isChecked)
                    }
                }
            }

            super.bind(item)
        }
    }
}
