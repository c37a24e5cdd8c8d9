/*
 * Renders the header row of the phone list. It inflates the given layout, sets the title from the
 * item's string resource, and sends CloseButtonClicked when the close icon is tapped, which the
 * feature turns into a close action.
 */
package com.ub.smartresident.ui.main.root.phoneNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.root.phoneNew.data.PhoneHeaderData
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

internal class PhoneHeaderDelegate(
    private val layout: Int,
    private val delegate: EventsDelegate<PhoneUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(itemView: View) : BaseHolder(itemView) {

        override fun bind(item: IItemType) {
            (item as PhoneHeaderData).let {
                // The string resource is resolved at bind time through the view's context, so the
                // text follows that context's current configuration.
                itemView.findViewById<TextView>(R.id.title).text = itemView.context.getString(it.titleRes)
                // Inside this lambda the implicit it is the clicked view, which hides the header
                // item; the handler uses neither.
                itemView.findViewById<ImageView>(R.id.close_icon).setOnClickListener {
                    delegate.onEvent(PhoneUiEvent.CloseButtonClicked)
                }

            }
            super.bind(item)
        }
    }
}
