/*
 * Renders the no-connection row and turns its button into a retry action. A tap sends
 * MainSettingsUiEvent.Update through the shared event delegate.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.data.BidNoInternetData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent

import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class NoInternetDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<MainSettingsUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(view: View) : BaseHolder(view) {

        override fun bind(item: IItemType) {
            // The cast requires a BidNoInternetData from the bid screen's data package; any other
            // type throws.
            val data = item as BidNoInternetData
            // This lookup has no null check, so the inflated layout must contain
            // error_info_button. The listener is replaced on every bind.
            itemView.findViewById<Button>(R.id.error_info_button).setOnClickListener {
                delegate.onEvent(MainSettingsUiEvent.Update)
            }
            super.bind(item)
        }
    }

}
