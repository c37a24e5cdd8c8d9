/*
 * Builds and binds the view holder for one phone row. It inflates the given layout, fills in the
 * number and title from a PhoneData, shows or hides the divider, and turns a tap on the call icon
 * into a CallPhoneClicked event carrying that row's number.
 */
package com.ub.smartresident.ui.main.root.phoneNew.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.root.phoneNew.data.PhoneData
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

internal class PhoneDelegate(
    @LayoutRes private val layout: Int,
    private val delegate: EventsDelegate<PhoneUiEvent>
) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder {
        return Holder(parent.inflate(layout))
    }

    private inner class Holder(itemView: View) : BaseHolder(itemView) {

        /**
         * The cast is unchecked, so only PhoneData items may be routed here; any other IItemType
         * throws ClassCastException.
         */
        override fun bind(item: IItemType) {
            (item as PhoneData).let {
                itemView.findViewById<TextView>(R.id.textViewPhoneValue).text = it.phone
                itemView.findViewById<TextView>(R.id.textViewPhoneName).text = it.title
                val view = itemView.findViewById<View>(R.id.underline)
                // The divider is visible only when showUnderline is true, and the mapper sets it
                // to false for the last row alone.
                view.visibility = if (it.showUnderline == true) View.VISIBLE else View.GONE
                // The listener is replaced on each bind, so a recycled holder dials the number of
                // the item bound most recently, not an earlier one.
                itemView.findViewById<ImageView>(R.id.callIcon).setOnClickListener { _ ->
                    delegate.onEvent(PhoneUiEvent.CallPhoneClicked(it.phone))
                }
            }
            super.bind(item)
        }
    }
}
