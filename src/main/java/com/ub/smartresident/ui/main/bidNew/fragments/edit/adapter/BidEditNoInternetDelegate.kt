/*
 * Binds the offline row shown in the bid edit list. Its only wiring is the error button, which
 * sends BidEditUiEvent.Update through the shared events delegate.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.adapter

import android.view.View
import android.view.ViewGroup
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditNoInternetData
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditUiEvent
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.adapters.BaseHolder
import ru.telvolin.lib.base.presentation.adapters.IDelegateAdapter
import ru.telvolin.lib.base.presentation.adapters.IItemType
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.utils.inflate

class BidEditNoInternetDelegate(private val layout: Int, private val delegate: EventsDelegate<BidEditUiEvent>) : IDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): BaseHolder = Holder(parent.inflate(layout))

    private inner class Holder(root: View) : BaseHolder(root) {

        override fun bind(item: IItemType) {
            with(itemView) {
                // Binding any item other than BidEditNoInternetData throws ClassCastException at
                // this cast.
                val data = item as BidEditNoInternetData
                // The click listener is set on every bind, so a rebind replaces it rather than
                // adding a second one.
                findViewById<Button>(R.id.error_info_button).setOnClickListener {
                    delegate.onEvent(BidEditUiEvent.Update)
                }

            }
            super.bind(item)
        }

    }
}
